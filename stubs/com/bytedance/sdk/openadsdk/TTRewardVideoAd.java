// Stand-in for the ad SDK's reward video: a placeholder view shown in a dialog that "plays" for a
// fixed time on the main looper; a showing closed before the end is reported unverified.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.DialogInterface;

public class TTRewardVideoAd {
    /**
     * Every video here lasts fifteen seconds; with the SDK, playing time is that of each ad's own
     * video.
     */
    static final long VIDEO_MILLIS = 15000;
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private boolean playedThrough;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final Runnable playback = new Runnable() {
            @Override
            public void run() {
                playedThrough = true;
                listener.onVideoComplete();
                listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
            }
        };
        TTAdNative.open(activity, TTAdNative.placeholder(activity), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TTAdNative.MAIN.removeCallbacks(playback);
                if (!playedThrough) {
                    listener.onSkippedVideo();
                    listener.onRewardVerify(false, slot.rewardAmount, slot.rewardName);
                }
                listener.onAdClose();
            }
        });
        listener.onAdShow();
        TTAdNative.MAIN.postDelayed(playback, VIDEO_MILLIS);
    }
}
