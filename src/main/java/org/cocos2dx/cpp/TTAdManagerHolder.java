/*
 * Keeps one shared holder that starts the ad SDK, then loads and shows two kinds of ad: an
 * interstitial express ad and a rewarded video. init must run first, because it stores the
 * activity and creates the two loaders that every load method uses. Each ad lives in a field
 * paired with a ready flag. The has methods check both, and the show methods do nothing until the
 * ad is ready. When an ad closes, its callback starts the next load, and a verified reward is
 * passed to the game through AppBridge once the video closes.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class TTAdManagerHolder {
    /**
     * volatile, so a thread that skips the lock in getInstance still sees a fully built instance.
     */
    static private volatile TTAdManagerHolder singleton = null;

    private static final String TAG = "穿山甲视频广告";
    private AppActivity mCtx = null;

    private TTNativeExpressAd mTTAd = null;
    private TTRewardVideoAd mttRewardVideoAd = null;
    private TTAdNative mTTAdNativeFull = null;
    private TTAdNative mTTAdNativeVideo = null;

    /**
     * Set true only when the express ad finishes rendering, and cleared when it is dismissed.
     */
    private boolean mNativeAdLoaded = false;
    /**
     * Set true only once the reward video is cached, not when it has merely loaded.
     */
    private boolean mVideoAdLoaded = false;
    /**
     * Written by onRewardVerify, then read and cleared in onAdClose.
     */
    private boolean mVideoAdRewarded = false;

    private long startTime = 0; // time the express ad render started
    private TTAdManagerHolder() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second, inside the lock,
     * makes two threads racing on the first call create only one instance.
     */
    public static TTAdManagerHolder getInstance() {
        if (singleton == null) {
            synchronized (AppBridge.class) {
                if (singleton == null) {
                    singleton = new TTAdManagerHolder();
                }
            }
        }
        return singleton;
    }

    public void init(AppActivity ctx) {

        this.mCtx = ctx;

        TTAdSdk.init(ctx, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true)
                .appName("Chinese Kungfu")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .directDownloadNetworkType(4, 3, 5)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build());

        TTAdSdk.getAdManager().requestPermissionIfNecessary(ctx);

        // Both ads start loading as soon as the SDK is set up, so they can be ready before the
        // first show call.
        loadAds();
    }

    private void loadAds() {
        // Each ad type gets its own loader, so the two requests and their callbacks run
        // independently.
        mTTAdNativeFull = TTAdSdk.getAdManager().createAdNative(mCtx);
        mTTAdNativeVideo = TTAdSdk.getAdManager().createAdNative(mCtx);

        loadFullscreenAd();
        loadRewardAd();
    }

    public boolean hasFullscreenAd() {
        // Both checks are needed because mTTAd is set as soon as the ad loads, before rendering
        // ends. The flag tells a rendered ad apart from one that is only loaded.
        return mTTAd != null && mNativeAdLoaded;
    }

    public void loadFullscreenAd() {
        loadExpressAd();
    }

    public void showFullscreenAd() {
        if (mTTAd != null && mNativeAdLoaded) {
            mTTAd.showInteractionExpressAd(mCtx);
        }
    }

    public boolean hasRewardAd() {
        return mttRewardVideoAd != null && mVideoAdLoaded;
    }

    public void loadRewardAd() {
        loadVideoAd();
    }

    public void showRewardAd() {
        if (mttRewardVideoAd != null && mVideoAdLoaded) {
            mttRewardVideoAd.showRewardVideoAd(mCtx);
        }
    }

    private void loadExpressAd() {
        // Clearing the field makes hasFullscreenAd false until a new ad arrives. mNativeAdLoaded
        // is not reset here but in onAdDismiss.
        mTTAd = null;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945160464")
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(450,300) //期望模板广告view的size,单位dp
                .build();

        mTTAdNativeFull.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // Nothing retries after an error, so no new request is made until loadFullscreenAd
                // is called again.
                Log.e("TTAd", "error" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used, matching setAdCount(1). An empty or null list leaves
                // mTTAd null.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // The render callbacks subtract this from the current time to log how many
                // milliseconds rendering took.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.d("TTAd","广告关闭");
                mNativeAdLoaded = false;
                // Reloading straight after dismissal means an ad is ready for the next showing.
                loadExpressAd();
            }

            @Override
            public void onAdClicked(View view, int type) {
                Log.d("TTAd","广告点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("TTAd","广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render leaves mNativeAdLoaded false, so this ad is never shown and no
                // reload starts.
                Log.e("TTAd", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                mNativeAdLoaded = true;
            }
        });
    }

    private void loadVideoAd() {
        // Both are reset so that hasRewardAd stays false until the new video is cached.
        mttRewardVideoAd = null;
        mVideoAdLoaded = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945160466")
                .setSupportDeepLink(true)
                .setRewardName("获得奖励") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                //期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(500,500)
                .setUserID("")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(2) //期望视频的播放方向
                .build();
        // On success, onRewardVideoAdLoad stores the ad first, and onRewardVideoCached later marks
        // it ready to show.
        mTTAdNativeVideo.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // As with the express ad, an error leaves no ad and nothing retries on its own.
                Log.e(TAG, "onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "onRewardVideoCached");
                mVideoAdLoaded = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "onRewardVideoAdLoad");
                mttRewardVideoAd = ad;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "onAdClose: ");
                        // loadVideoAd clears the ad and its ready flag but not mVideoAdRewarded,
                        // so the check below still sees the result of this showing.
                        loadVideoAd();
                        // The game is called back only when onRewardVerify verified this
                        // showing; closing early or skipping without verification gives no
                        // callback.
                        if(mVideoAdRewarded){
                            // The flag is reset after the callback, so the next showing starts out
                            // unrewarded.
                            AppBridge.callbackWithGL("admob");
                            mVideoAdRewarded = false;
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "onVideoComplete: ");
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only a showing that the SDK reports as verified counts as earned.
                        mVideoAdRewarded = rewardVerify;
                        Log.d(TAG, "onRewardVerify: ");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "onSkippedVideo: ");
                    }
                });
            }
        });
    }
}
