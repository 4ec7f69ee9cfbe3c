// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), not a rebuild: a banner / feed ad as a labelled box, closed by a tap.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class TTNativeExpressAd {
    private final View view;
    private TTAdNative.AdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        view = TTAdNative.adView(context, slot.codeId, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, v -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        float height = slot.expressHeight * context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? (int) height : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(TTAdNative.AdInteractionListener listener) {
        this.listener = listener;
    }
}
