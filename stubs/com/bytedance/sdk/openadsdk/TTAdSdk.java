// Stand-in for the ad SDK's entry point: there is no ad service here, so init only sets up the
// stand-in manager, whose ads are served from this machine.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
