// Stand-in for the GroMore ad SDK (not served): a banner request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    /** Wanted size of the banner in pixels; 0 where not given. */
    public final int width;
    public final int height;
    public final boolean allowShowCloseBtn;

    private GMAdSlotBanner(Builder builder) {
        width = builder.width;
        height = builder.height;
        allowShowCloseBtn = builder.allowShowCloseBtn;
    }

    public static class Builder {
        private int width;
        private int height;
        private boolean allowShowCloseBtn;

        /**
         * setBannerSize, setRefreshTime, both network options and setDownloadType are ignored
         * here; the SDK's builder keeps them for the request.
         */
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setRefreshTime(int refreshTime) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allowShowCloseBtn) {
            this.allowShowCloseBtn = allowShowCloseBtn;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner(this);
        }
    }
}
