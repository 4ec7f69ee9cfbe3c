// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), not a rebuild: a video that shows nothing, reports show and close at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFullScreenVideoAd {
    private TTAdNative.AdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(TTAdNative.AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onAdClose();
            }
        });
    }
}
