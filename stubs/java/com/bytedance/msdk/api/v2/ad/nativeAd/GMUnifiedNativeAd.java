// Stand-in for the GroMore ad SDK (not served): a native (feed) request. It is filled at once with as many
// placeholder ads as the slot asks for, express or self-rendered as the slot says.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd {
    private final Activity activity;
    private final List<GMNativeAd> ads = new ArrayList<>();

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        post(() -> {
            List<GMNativeAd> loaded = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                loaded.add(new GMNativeAd(activity, adUnitId, adSlot.adStyleType == 1));
            }
            ads.addAll(loaded);
            callback.onAdLoaded(loaded);
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        for (GMNativeAd ad : ads) ad.destroy();
        ads.clear();
    }
}
