// Stand-in for the GroMore ad SDK (not served): the close (dislike) choice of a self-rendered native ad.
package com.bytedance.msdk.api.v2;

/** Showing it picks the only reason the placeholder offers and reports it to the callback. */
public class GMAdDislike {
    private GMDislikeCallback callback;

    public void setDislikeCallback(GMDislikeCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        if (callback == null) return;
        callback.onShow();
        callback.onSelected(0, "不感兴趣");
    }
}
