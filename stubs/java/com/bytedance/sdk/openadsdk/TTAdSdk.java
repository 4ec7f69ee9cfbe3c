// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), not a rebuild: init always succeeds, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Always succeeds on the next main-looper turn and leaves the config unused, whereas the real
     * SDK can call fail.
     */
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        TTAdNative.post(() -> {
            initSuccess = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public static void updateAdConfig(TTAdConfig config) {
    }
}
