// Stand-in for the GroMore ad SDK (not served): what every ad object shares. No ad network is
// asked: every request is filled on the main thread with a placeholder, a solid box with the word
// "AD" drawn in code, and the listeners are told in the order the SDK tells them.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class GMBaseAd {
    /** How long the placeholder "video" of a full-screen or rewarded ad plays. */
    protected static final long PLAY_MILLIS = 5000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String adUnitId;
    private final Object token = new Object();
    private View shownView;
    protected boolean destroyed;

    protected GMBaseAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The placeholder comes from no ad network. */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /** Price of the placeholder, in cents per thousand shows. */
    public String getPreEcpm() {
        return "0";
    }

    public void destroy() {
        destroyed = true;
        MAIN.removeCallbacksAndMessages(token);
        removeShownView();
    }

    /** Runs on the main thread after the current message, unless the ad is destroyed first. */
    protected void post(Runnable task) {
        postDelayed(task, 0);
    }

    protected void postDelayed(Runnable task, long delayMillis) {
        MAIN.postAtTime(() -> {
            if (!destroyed) task.run();
        }, token, SystemClock.uptimeMillis() + delayMillis);
    }

    /** The solid box with the word "AD"; ratio is height / width when the height is not fixed. */
    protected static View newAdBox(Context context, float ratio, Runnable onClick) {
        AdBoxView box = new AdBoxView(context, ratio);
        box.setOnClickListener(v -> onClick.run());
        return box;
    }

    /** A text button ("关闭", "跳过") laid over the box's top right corner. */
    protected static TextView newCornerButton(Context context, String text, Runnable onClick) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setBackgroundColor(0x99000000);
        int padding = dp(context, 8);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(v -> onClick.run());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        int margin = dp(context, 8);
        params.setMargins(margin, margin, margin, margin);
        button.setLayoutParams(params);
        return button;
    }

    /** Calls onShown once, on the main thread, when the view is first attached to a window. */
    protected void whenAttached(View view, Runnable onShown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Lays a full-screen ad over the activity's content: the box (full size, or boxWidthDp by its
     * ratio in the middle of a dimmed screen) and a close button.
     */
    protected void showOverlay(Activity activity, int boxWidthDp, Runnable onClick, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        View box;
        if (boxWidthDp > 0) {
            overlay.setBackgroundColor(0x99000000);
            box = newAdBox(activity, 5f / 6f, onClick);
            overlay.addView(box, new FrameLayout.LayoutParams(dp(activity, boxWidthDp),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            box = newAdBox(activity, 0f, onClick);
            overlay.addView(box, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.addView(newCornerButton(activity, "关闭", () -> {
            removeShownView();
            onClose.run();
        }));
        shownView = overlay;
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Remembers a view the ad put on screen, so destroy() takes it off again. */
    protected void setShownView(View view) {
        shownView = view;
    }

    private void removeShownView() {
        View view = shownView;
        shownView = null;
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    protected static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** A solid grey box with the word "AD" in the middle. */
    private static final class AdBoxView extends TextView {
        private final float ratio;

        AdBoxView(Context context, float ratio) {
            super(context);
            this.ratio = ratio;
            setText("AD");
            setGravity(Gravity.CENTER);
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            setTypeface(Typeface.DEFAULT_BOLD);
            setBackgroundColor(0xFF9E9E9E);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || ratio <= 0) return;
            int height = Math.round(getMeasuredWidth() * ratio);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), Math.max(height, getMeasuredHeight()));
        }
    }
}
