// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), not a rebuild: a load error.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    CSJAdError() {
    }
}
