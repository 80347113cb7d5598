// Stand-in for the GroMore ad SDK (not served): told what the user does with an ad's close (dislike) choice.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
