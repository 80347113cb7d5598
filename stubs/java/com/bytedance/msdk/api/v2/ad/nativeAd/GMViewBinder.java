// Stand-in for the GroMore ad SDK (not served): which views of a self-rendered native ad's layout show
// which part of the ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

/**
 * Copies the layout id and eight child view ids from its builder into public fields, an id never
 * set staying 0; the SDK's binder also takes ids this one lacks, such as those for group images.
 */
public class GMViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int decriptionTextId;
    public final int sourceId;
    public final int callToActionId;
    public final int logoLayoutId;
    public final int iconImageId;
    public final int mediaViewId;
    public final int mainImageId;

    private GMViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        decriptionTextId = builder.descriptionTextId;
        sourceId = builder.sourceId;
        callToActionId = builder.callToActionId;
        logoLayoutId = builder.logoLayoutId;
        iconImageId = builder.iconImageId;
        mediaViewId = builder.mediaViewId;
        mainImageId = builder.mainImageId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;
        private int descriptionTextId;
        private int sourceId;
        private int callToActionId;
        private int logoLayoutId;
        private int iconImageId;
        private int mediaViewId;
        private int mainImageId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            descriptionTextId = id;
            return this;
        }

        public Builder sourceId(int id) {
            sourceId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder logoLayoutId(int id) {
            logoLayoutId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public GMViewBinder build() {
            return new GMViewBinder(this);
        }
    }
}
