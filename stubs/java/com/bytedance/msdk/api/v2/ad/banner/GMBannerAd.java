// Stand-in for the GroMore ad SDK (not served): a banner. A request is filled with the placeholder box
// (the slot's width to height ratio, as wide as its parent); it reports its show when attached to a
// window, a click on the box, and a close from its close button when the slot allows one.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private final Activity activity;
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        post(() -> {
            bannerView = newBannerView(adSlot);
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    private View newBannerView(GMAdSlotBanner adSlot) {
        FrameLayout banner = new FrameLayout(activity);
        float ratio = adSlot.width > 0 && adSlot.height > 0 ? adSlot.height / (float) adSlot.width : 0.2f;
        banner.addView(newAdBox(activity, ratio, () -> {
            if (listener != null) listener.onAdClicked();
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (adSlot.allowShowCloseBtn) {
            banner.addView(newCornerButton(activity, "关闭", () -> {
                if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).removeView(banner);
                if (listener != null) listener.onAdClosed();
            }));
        }
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        whenAttached(banner, () -> {
            if (listener != null) listener.onAdShow();
        });
        setShownView(banner);
        return banner;
    }
}
