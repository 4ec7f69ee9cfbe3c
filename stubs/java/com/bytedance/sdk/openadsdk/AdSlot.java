// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), not a rebuild: an ad request (slot id, express height in dp).
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    final String codeId;
    final float expressHeight;

    private AdSlot(String codeId, float expressHeight) {
        this.codeId = codeId;
        this.expressHeight = expressHeight;
    }

    public static class Builder {
        private String codeId;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, expressHeight);
        }
    }
}
