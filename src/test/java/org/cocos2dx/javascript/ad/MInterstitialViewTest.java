package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MInterstitialViewTest {
    private static final String SHOW =
            "listenerMSDK_InsertAd(\"show\", {'adId':'946703291','ecpm':'100','platformId':1})";

    @Before
    public void startApp() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void fillAgain() {
        TTMediationAdSdk.setNoFill(false);
    }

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
        ShadowLog.clear();

        TTMediationAdSdk.setNoFill(true);
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        AppActivity.showMSDK_InsertAd();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("listenerMSDK_InsertAd(\"loadFail\", {'code':'1','message':'no fill'})"), gameCalls());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> gameCalls() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }
}
