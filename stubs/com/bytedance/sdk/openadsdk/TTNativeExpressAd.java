// Stand-in for the ad SDK's interstitial express ad: a placeholder view shown in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;
    private final AdSlot slot;
    private AdInteractionListener listener;

    TTNativeExpressAd(View view, AdSlot slot) {
        this.view = view;
        this.slot = slot;
    }

    public interface AdInteractionListener {
        void onAdDismiss();
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdNative.MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Always reports success with the slot's size; the SDK renders the ad and can
                // report onRenderFail instead.
                listener.onRenderSuccess(view, slot.width, slot.height);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        TTAdNative.open(activity, view, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onAdDismiss();
            }
        });
        listener.onAdShow(view, 0);
    }
}
