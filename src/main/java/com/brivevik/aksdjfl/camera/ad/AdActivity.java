/*
 * Base activity with ad helpers that its subclasses and AdFragment share through the static state
 * here. startVideoAd plays a full-screen video through AdManager.playVideo. When ads are off or
 * the minimum gap has not passed, it calls the close callback straight away. onlyOneVideo keeps a
 * second request from starting while a video is loading or playing. showExpressAd loads a banner
 * or feed ad and swaps it into a container.
 */
package com.brivevik.aksdjfl.camera.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.brivevik.aksdjfl.camera.base.BaseActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 带广告的Activity基类: 视频广告关闭后回调adCloseCallBack, 横幅广告放入给定容器
 */
public abstract class AdActivity extends BaseActivity {
    /* 上次看视频广告 / 弹出全屏视频的时间(ms) */
    public static long lastWatchVideo, lastShowDialog;
    /* true: 当前没有视频广告在加载或播放; 同一时间只放一个视频广告 */
    public static boolean onlyOneVideo = true;
    /* 两次广告的最小间隔(ms) */
    public static int AdDelay;

    protected void showVideoAd() {
        // Subclasses override adCloseCallBack to continue their flow once the video ends, fails or
        // is skipped.
        startVideoAd(this, this::adCloseCallBack);
    }

    protected void adCloseCallBack() {
    }

    protected void showSecondPage_OneBanner(ViewGroup container) {
        showExpressAd(container, false);
    }

    protected void showSecondPageAd_TwoBanner(ViewGroup top, ViewGroup bottom) {
        showExpressAd(top, false);
        showExpressAd(bottom, false);
    }

    /* 广告关闭或间隔未到时立即回调; 已有视频在放时忽略本次请求(由那个视频关闭时回调) */
    static void startVideoAd(Activity activity, final Runnable onClose) {
        // Example: with AdDelay 60000 and the last video shown 30 seconds ago, onClose runs at
        // once and no ad loads.
        if (AdConfig.adDisable || System.currentTimeMillis() - lastWatchVideo < AdDelay) {
            onClose.run();
            return;
        }
        if (!onlyOneVideo) {
            return;
        }
        // Only playVideo's close path sets the flag back, and lastWatchVideo is stamped when the
        // ad shows, not when it is requested.
        onlyOneVideo = false;
        AdManager.playVideo(activity, AdConfig.getVideoCodeId(),
                () -> lastWatchVideo = System.currentTimeMillis(), () -> {
                    onlyOneVideo = true;
                    onClose.run();
                });
    }

    /* 横幅(feed=false)或信息流广告, 替换容器里的内容; 点关闭时清空容器 */
    static void showExpressAd(final ViewGroup container, boolean feed) {
        if (AdConfig.adDisable || container == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(feed ? AdConfig.getFeedCodeId() : AdConfig.getBannerCodeId())
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(container.getContext()), feed ? 120 : 60)
                .build();
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "onError: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
                ad.setExpressInteractionListener(new TTAdNative.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdClose() {
                        container.removeAllViews();
                    }
                });
                // Clearing first makes a repeat call replace the earlier ad instead of stacking
                // it.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
            }
        };
        try {
            TTAdNative adNative = TTAdManagerHolder.get().createAdNative(container.getContext());
            if (feed) {
                adNative.loadNativeExpressAd(slot, listener);
            } else {
                adNative.loadBannerExpressAd(slot, listener);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
