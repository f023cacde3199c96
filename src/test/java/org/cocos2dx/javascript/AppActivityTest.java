/*
 * Checks that the launch Intent for the app's package starts AppActivity. It also checks that
 * onCreate leaves the static state the game's calls rely on: activity and wxApi set, ReqState -1,
 * and the ad config loaded once the main looper has run.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Starts the app as the launcher does; also the README's start command. */
    @Test
    public void startsFromTheLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(AppConfig.GamePackageName, context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch.getComponent();
        assertEquals(AppActivity.class.getName(), component.getClassName());

        // This builds the class the launch Intent names rather than AppActivity directly, so a
        // changed launcher entry fails here.
        AppActivity started = (AppActivity) Robolectric.buildActivity(
                Class.forName(component.getClassName()).asSubclass(AppActivity.class), launch).setup().get();
        assertSame(started, AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
        assertEquals(-1, AppActivity.ReqState);
        // The SDK stub posts its config load to the main looper, so configLoadSuccess stays false
        // until the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TTMediationAdSdk.configLoadSuccess());
    }
}
