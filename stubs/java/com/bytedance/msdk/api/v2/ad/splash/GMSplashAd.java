// Stand-in for the GroMore ad SDK (not served): a splash. A request is filled at once; showing fills the
// container with the placeholder box and a skip button. The splash dismisses itself SHOW_MILLIS
// after it is shown; skipping reports onAdSkip instead.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    private static final long SHOW_MILLIS = 5000;

    private GMSplashAdListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean ended;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        // Here the request always succeeds, and the slot and network info are ignored; the SDK may
        // report onSplashAdLoadFail or onAdLoadTimeout instead.
        post(() -> {
            loaded = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || shown) {
            post(() -> listener.onAdShowFail(new AdError(-1, "ad not ready")));
            return;
        }
        shown = true;
        FrameLayout splash = new FrameLayout(container.getContext());
        splash.addView(newAdBox(container.getContext(), 0f, () -> listener.onAdClicked()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splash.addView(newCornerButton(container.getContext(), "跳过", () -> end(true)));
        whenAttached(splash, () -> {
            listener.onAdShow();
            postDelayed(() -> end(false), SHOW_MILLIS);
        });
        setShownView(splash);
        container.addView(splash, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void end(boolean skipped) {
        if (ended) return;
        ended = true;
        if (skipped) listener.onAdSkip();
        else listener.onAdDismiss();
    }
}
