// Stand-in for the GroMore ad SDK (not served): what happens to a native ad, and the outcome of rendering
// an express (template) one.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onAdClick();

    void onAdShow();

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(float width, float height);
}
