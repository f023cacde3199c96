/*
 * Tests the interstitial path from the game's calls to the events it gets back, using the stub's
 * dialog as the ad. A load with show true reports loadSuccess and then show, while a click and a
 * dismissal report click and close. Showing before any ad has loaded shows nothing and reports
 * nothing.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class MInterstitialViewTest extends GameTest {
    /**
     * The show data holds the unit id, eCPM and platform id that the stub ad reports.
     */
    private static final String SHOW =
            "listenerMSDK_InsertAd(\"show\", {'adId':'946703291','ecpm':'100','platformId':1})";

    @Test
    public void loadWithShowReachesTheGame() {
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        assertEquals(List.of("listenerMSDK_InsertAd(\"loadSuccess\")", SHOW), gameCalls());

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        idle();
        assertEquals(List.of("listenerMSDK_InsertAd(\"loadSuccess\")", SHOW,
                "listenerMSDK_InsertAd(\"click\")", "listenerMSDK_InsertAd(\"close\")"), gameCalls());
    }

    @Test
    public void showsOnlyALoadedAd() {
        idle();
        AppActivity.showMSDK_InsertAd();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of(), gameCalls());

        AppActivity.loadMSDK_InsertAd(false);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        AppActivity.showMSDK_InsertAd();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(List.of("listenerMSDK_InsertAd(\"loadSuccess\")", SHOW), gameCalls());
        ad.dismiss();
        idle();
        // Clearing the log leaves the no-fill check with only the calls from its own load.
        ShadowLog.clear();

        TTMediationAdSdk.setNoFill(true);
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        AppActivity.showMSDK_InsertAd();
        idle();
        // The latest dialog is still the earlier ad, now dismissed; no new one appears after the
        // failed load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("listenerMSDK_InsertAd(\"loadFail\", {'code':'1','message':'no fill'})"), gameCalls());
    }
}
