/*
 * Base of the tests that drive the game's entry points. Each test starts a fresh AppActivity.
 * idle() runs the main-looper tasks that stand for both the UI and GL threads, and gameCalls()
 * returns, in order, the scripts the bridge logged.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Starts the app for a test, and reads what reaches the game through the bridge. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    @Before
    public void startApp() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void fillAgain() {
        // The no-fill switch is static, so it would otherwise carry into the next test.
        TTMediationAdSdk.setNoFill(false);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> gameCalls() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }
}
