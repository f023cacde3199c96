/*
 * Stand-in for the Cocos2d-x game engine's JS bridge: the game's JS is not part of this project,
 * so evalString only logs the script that the game would run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
