/*
 * Tests the ad holder on Robolectric with the stub SDK. Each test launches the activity and drains
 * the main looper so the stub's posted loads finish. The tests then show and close ads to check
 * three things: a closed ad is unavailable while it reloads, it is not shown during that time, and
 * only a fully played reward video reaches the game.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {
    private final TTAdManagerHolder holder = TTAdManagerHolder.getInstance();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        looper.idle();
    }

    /** Runs the main looper one task at a time, to see the state in between. */
    private void runTasksWhile(BooleanSupplier condition) {
        // Stops after ten tasks even if the condition still holds, so a state that never flips
        // fails the assertion that follows instead of hanging the test.
        for (int i = 0; i < 10 && condition.getAsBoolean(); i++) {
            looper.runOneTask();
        }
    }

    private List<ShadowLog.LogItem> gameCallbacks() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void launchPreloadsBothAds() {
        assertTrue(holder.hasFullscreenAd());
        assertTrue(holder.hasRewardAd());
    }

    @Test
    public void interstitialIsShownThenReloadedAfterClose() {
        holder.showFullscreenAd();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        ShadowDialog.getLatestDialog().dismiss();
        runTasksWhile(holder::hasFullscreenAd);
        assertFalse(holder.hasFullscreenAd());
        holder.showFullscreenAd();
        // Still one dialog, because a show asked for while the ad reloads opens nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        runTasksWhile(() -> !holder.hasFullscreenAd());
        assertTrue(holder.hasFullscreenAd());
        assertEquals("ready only once rendered", 2, ShadowLog.getLogsForTag("ExpressView").size());
    }

    @Test
    public void rewardVideoPaysOnceAndOnlyWhenPlayedThrough() {
        holder.showRewardAd();
        // Fifteen seconds reaches the stub's 15000 ms playback, so this showing counts as played
        // through.
        looper.idleFor(Duration.ofSeconds(15));
        ShadowDialog.getLatestDialog().dismiss();
        runTasksWhile(holder::hasRewardAd);
        assertFalse(holder.hasRewardAd());
        holder.showRewardAd();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        looper.idle();
        assertTrue(holder.hasRewardAd());
        holder.showRewardAd();
        // Five seconds is short of the 15000 ms playback, so closing now reports the video as
        // skipped and unverified.
        looper.idleFor(Duration.ofSeconds(5));
        ShadowDialog.getLatestDialog().dismiss();
        looper.idle();
        // Only the played-through first showing produced a callback; the callback is posted to the
        // main looper, hence the idle above.
        assertEquals(1, gameCallbacks().size());
        assertEquals("AppBridge.callback('admob')", gameCallbacks().get(0).msg);
    }
}
