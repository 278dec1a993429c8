/*
 * Stand-in for the Cocos2d-x engine's bridge into the game's script: there is no JS engine here, so
 * evalString logs each script under the tag "Cocos2dxJavascriptJavaBridge" for a run or a test to read.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
