// Stand-in for the GroMore ad SDK (not served): a native (feed) request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    /** 1: express (template) ads the SDK renders; 2: self-rendered ads. */
    public final int adStyleType;
    public final int adCount;

    private GMAdSlotNative(Builder builder) {
        adStyleType = builder.adStyleType;
        adCount = builder.adCount;
    }

    public static class Builder {
        private int adStyleType = 1;
        private int adCount = 1;

        public Builder setAdStyleType(int adStyleType) {
            this.adStyleType = adStyleType;
            return this;
        }

        /**
         * setImageAdSize, the network and AdMob options and setDownloadType are ignored here; the
         * SDK's builder keeps them for the request.
         */
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions options) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
