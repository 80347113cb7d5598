// Stand-in for the GroMore ad SDK (not served): a full-screen video. A request is filled at once (load, then
// cached); showing lays the placeholder over the whole activity, which "plays" for PLAY_MILLIS.
// Closing it before then counts as skipping the video.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;
    private boolean cached;
    private boolean shown;
    private boolean complete;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        post(() -> {
            cached = true;
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public boolean isReady() {
        return cached && !shown && !destroyed;
    }

    public void showFullAd(Activity activity) {
        if (!isReady()) {
            post(() -> listener.onFullVideoAdShowFail(new AdError(-1, "ad not ready")));
            return;
        }
        shown = true;
        showOverlay(activity, 0, () -> listener.onFullVideoAdClick(), () -> {
            if (!complete) listener.onSkippedVideo();
            listener.onFullVideoAdClosed();
        });
        post(() -> listener.onFullVideoAdShow());
        postDelayed(() -> {
            complete = true;
            listener.onVideoComplete();
        }, PLAY_MILLIS);
    }
}
