// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), not a rebuild: hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
