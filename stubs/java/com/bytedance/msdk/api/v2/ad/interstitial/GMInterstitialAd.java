// Stand-in for the GroMore ad SDK (not served): an interstitial. A request is filled at once; showing puts
// the placeholder box in the middle of the dimmed activity, with a close button.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd extends GMBaseAd {
    private static final int BOX_WIDTH_DP = 300;

    private GMInterstitialAdListener listener;
    private boolean loaded;
    private boolean shown;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        post(() -> {
            loaded = true;
            callback.onInterstitialLoad();
        });
    }

    public boolean isReady() {
        return loaded && !shown && !destroyed;
    }

    public void showAd(Activity activity) {
        if (!isReady()) {
            post(() -> listener.onInterstitialShowFail(new AdError(-1, "ad not ready")));
            return;
        }
        shown = true;
        showOverlay(activity, BOX_WIDTH_DP, () -> listener.onInterstitialAdClick(), () -> listener.onInterstitialClosed());
        post(() -> listener.onInterstitialShow());
    }
}
