/*
 * Stand-in for the Cocos2d-x game engine's Cocos2dxActivity: no engine, no GL view. The GL thread
 * is played by the UI thread's queue, so runOnGLThread runs its task there, after the caller.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(final Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
