package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class MRewardVideoTest {
    private static final String LOADED = "listenerMSDK_Video(\"loadSuccess\")";
    private static final List<String> PLAYED = List.of(
            "listenerMSDK_Video(\"show\", {'adId':'946703292','ecpm':'100','platformId':1})",
            "listenerMSDK_Video(\"finish\")", "listenerMSDK_Video(\"reward\")");

    @Before
    public void startApp() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void fillAgain() {
        TTMediationAdSdk.setNoFill(false);
    }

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
        assertEquals(List.of("listenerMSDK_Video(\"click\")", "listenerMSDK_Video(\"close\")", LOADED),
                gameCalls().subList(4, gameCalls().size()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cachedAdPlaysAtOnceAndNoFillShowsNothing() {
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        ShadowLog.clear();

        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        assertEquals(PLAYED, gameCalls());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        TTMediationAdSdk.setNoFill(true);
        ad.dismiss();
        idle();
        ShadowLog.clear();
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        assertEquals(List.of("listenerMSDK_Video(\"loadFail\", {'code':'1','message':'no fill'})"), gameCalls());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> gameCalls() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }
}
