/*
 * Plays full-screen video ads. The singleton holds its target activity only through a weak
 * reference, so setActivity must be called before loadFullVideoAd. loadFullVideoAd applies its own
 * gap using lastShowDialog. playVideo is also used by AdActivity for rewarded-style videos, and it
 * ensures that one of its failure or close paths ends in onClose.
 */
package com.brivevik.aksdjfl.camera.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;

/**
 * 全屏视频广告(插屏), 间隔由AdActivity.lastShowDialog和AdDelay控制
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    /**
     * Weak reference so the singleton does not keep a closed activity alive; get() returns null
     * once it is collected.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
        return this;
    }

    /* isHorizontal: 横屏视频; 目前都按竖屏处理 */
    public void loadFullVideoAd(boolean isHorizontal) {
        Activity a = activity.get();
        if (AdConfig.adDisable || a == null || a.isFinishing()
                || System.currentTimeMillis() - AdActivity.lastShowDialog <= AdActivity.AdDelay) {
            return;
        }
        playVideo(a, AdConfig.getDialogCodeId(),
                () -> AdActivity.lastShowDialog = System.currentTimeMillis(), () -> {
                });
    }

    /* 加载并播放全屏视频; 失败(包括SDK未初始化)时直接回调onClose */
    static void playVideo(final Activity activity, String codeId, final Runnable onShow, final Runnable onClose) {
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).build();
        try {
            TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Load errors count as a close, so callers waiting on onClose still continue.
                    onClose.run();
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    ad.setFullScreenVideoAdInteractionListener(new TTAdNative.AdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            onShow.run();
                        }

                        @Override
                        public void onAdClose() {
                            onClose.run();
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            });
        } catch (RuntimeException e) {
            // onClose may run synchronously inside playVideo when creation throws.
            onClose.run();
        }
    }
}
