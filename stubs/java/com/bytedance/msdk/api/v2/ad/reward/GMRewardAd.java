// Stand-in for the GroMore ad SDK (not served): a rewarded video. A request is filled at once (load, then
// cached); showing lays the placeholder over the whole activity, which "plays" for PLAY_MILLIS and
// then earns the reward (onVideoComplete, onRewardVerify). Closing it earlier skips the video and
// earns nothing.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;
    private boolean cached;
    private boolean shown;
    private boolean complete;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        post(() -> {
            cached = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return cached && !shown && !destroyed;
    }

    public void showRewardAd(Activity activity) {
        if (!isReady()) {
            post(() -> listener.onRewardedAdShowFail(new AdError(-1, "ad not ready")));
            return;
        }
        shown = true;
        showOverlay(activity, 0, () -> listener.onRewardClick(), () -> {
            if (!complete) listener.onSkippedVideo();
            listener.onRewardedAdClosed();
        });
        post(() -> listener.onRewardedAdShow());
        postDelayed(() -> {
            complete = true;
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem() {
            });
        }, PLAY_MILLIS);
    }
}
