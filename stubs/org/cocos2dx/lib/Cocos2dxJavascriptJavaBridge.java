// Stand-in for the Cocos2d-x engine's script bridge: there is no script engine here, so the
// script is written to the log instead of run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
