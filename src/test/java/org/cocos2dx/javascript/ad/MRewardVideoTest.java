/*
 * Tests the reward video path. With no cached ad, showMSDK_Video loads an ad and plays it at once,
 * and because the stub plays it through, show, finish and reward follow. Closing loads the next
 * ad, which a later show for the same user plays without a load. A different user id gets a new
 * load, and with no fill only loadFail reaches the game.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

public class MRewardVideoTest extends GameTest {
    private static final String LOADED = "listenerMSDK_Video(\"loadSuccess\")";
    private static final List<String> PLAYED = List.of(
            "listenerMSDK_Video(\"show\", {'adId':'946703292','ecpm':'100','platformId':1})",
            "listenerMSDK_Video(\"finish\")", "listenerMSDK_Video(\"reward\")");

    @Test
    public void showLoadsPlaysAndLoadsTheNext() {
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        assertEquals(LOADED, gameCalls().get(0));
        assertEquals(PLAYED, gameCalls().subList(1, 4));

        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        idle();
        // Closing reports close and then loadSuccess for the next ad, which stays cached and
        // unshown.
        assertEquals(List.of("listenerMSDK_Video(\"click\")", "listenerMSDK_Video(\"close\")", LOADED),
                gameCalls().subList(4, gameCalls().size()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cachedAdPlaysAtOnceForItsUserAndNoFillShowsNothing() {
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        ShadowLog.clear();

        // The same user as the cached ad: PLAYED with no LOADED before it shows that no load was
        // made.
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        assertEquals(PLAYED, gameCalls());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        ad.dismiss();
        idle();
        ShadowLog.clear();
        // A different user id causes a fresh load before playing, so the cached ad serves only the
        // user it was loaded for.
        AppActivity.showMSDK_Video("user-2", "extra");
        idle();
        assertEquals(LOADED, gameCalls().get(0));
        assertEquals(PLAYED, gameCalls().subList(1, 4));
        ad = ShadowDialog.getLatestDialog();

        // No fill is switched on before the dismiss, so the reload started by the close fails as
        // well, and user-1 then has no cached ad.
        TTMediationAdSdk.setNoFill(true);
        ad.dismiss();
        idle();
        ShadowLog.clear();
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        assertEquals(List.of("listenerMSDK_Video(\"loadFail\", {'code':'1','message':'no fill'})"), gameCalls());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
