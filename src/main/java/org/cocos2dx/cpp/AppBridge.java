package org.cocos2dx.cpp;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands results from the Android side back to the game's script, on the engine's GL thread.
 */
public class AppBridge {
    /**
     * Returns at once; the script runs later, on the GL thread.
     */
    public static void callbackWithGL(final String type) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For type "admob" this evaluates AppBridge.callback('admob').
                Cocos2dxJavascriptJavaBridge.evalString("AppBridge.callback('" + type + "')");
            }
        });
    }
}
