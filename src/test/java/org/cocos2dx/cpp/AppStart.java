package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Starts the app on Robolectric, the Android host here, and plays the game's and the player's part
 * once: the interstitial shown and closed, then the reward video played through and closed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        TTAdManagerHolder holder = TTAdManagerHolder.getInstance();
        Robolectric.buildActivity(AppActivity.class).setup();
        // Lets the posted ad loads answer, so both ads can be ready.
        looper.idle();
        // Guarded, since showing with no ad loaded opens no dialog to dismiss.
        if (holder.hasFullscreenAd()) {
            holder.showFullscreenAd();
            ShadowDialog.getLatestDialog().dismiss();
            // Runs the close callback posted by the dismiss.
            looper.idle();
        }
        if (holder.hasRewardAd()) {
            holder.showRewardAd();
            // Sixteen seconds passes the 15-second video, so it plays through and earns the reward
            // before the close.
            looper.idleFor(Duration.ofSeconds(16));
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Runs the close and reward callbacks queued by the last dismiss.
        looper.idle();
    }
}
