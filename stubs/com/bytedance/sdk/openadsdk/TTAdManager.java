// Stand-in for the ad SDK's manager: hands out the stand-in loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
        // The stand-in reads nothing from the phone, so it asks for no permission.
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
