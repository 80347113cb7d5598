// Stand-in for the GroMore ad SDK (not served): one native ad. An express ad renders into the placeholder
// box (16:9, as wide as its parent) with a close button that goes through the dislike callback; a
// self-rendered one offers the word "AD" as its title and no pictures, and takes clicks on the
// views the app registers. Either reports its show when its view is first attached to a window.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import java.util.Collections;
import java.util.List;

public class GMNativeAd extends GMBaseAd {
    private final Activity activity;
    private final boolean express;
    private GMNativeExpressAdListener listener;
    private GMDislikeCallback dislikeCallback;
    private View expressView;

    GMNativeAd(Activity activity, String adUnitId, boolean express) {
        super(adUnitId);
        this.activity = activity;
        this.express = express;
    }

    public boolean isExpressAd() {
        return express;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    /** Renders an express ad; the size reported is "as wide as the parent, as high as it needs". */
    public void render() {
        post(() -> {
            FrameLayout view = new FrameLayout(activity);
            view.addView(newAdBox(activity, 9f / 16f, () -> {
                if (listener != null) listener.onAdClick();
            }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.addView(newCornerButton(activity, "关闭", () -> {
                if (dislikeCallback == null) return;
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "不感兴趣");
            }));
            whenAttached(view, () -> {
                if (listener != null) listener.onAdShow();
            });
            expressView = view;
            if (listener != null) {
                listener.onRenderSuccess(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }

    /** 3: one large picture. */
    public int getAdImageMode() {
        return 3;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getActionText() {
        return "";
    }

    /** -1: a click leads nowhere. */
    public int getInteractionType() {
        return -1;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike();
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder viewBinder) {
        for (View view : clickViews) view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        for (View view : creativeViews) view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        whenAttached(container, () -> {
            if (listener != null) listener.onAdShow();
        });
    }

    public void resume() {
    }
}
