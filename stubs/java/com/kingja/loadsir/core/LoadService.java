// Stand-in for LoadSir (not served): puts a frame in the target view's place and shows in it either the
// target (success) or one state page (one Callback of each class, made at registration or on first use).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final View target;
    private final FrameLayout frame;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener listener, List<Class<? extends Callback>> known) {
        this.target = target;
        this.listener = listener;
        for (Class<? extends Callback> callbackClass : known) callbacks.put(callbackClass, newCallback(callbackClass));
        Context context = target.getContext();
        frame = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(frame, index, params);
        } else if (params != null) {
            frame.setLayoutParams(params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The frame that now stands where the target stood. */
    public FrameLayout getLoadLayout() {
        return frame;
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        transport.order(frame.getContext(), pageOf(callbackClass));
        return this;
    }

    /**
     * This runs on the caller's thread; LoadSir moves calls made off the main thread onto it.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        View page = pageOf(callbackClass);
        for (int i = frame.getChildCount() - 1; i >= 0; i--) {
            View child = frame.getChildAt(i);
            if (child != target && child != page) frame.removeViewAt(i);
        }
        if (page.getParent() == null) frame.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        target.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {
        for (int i = frame.getChildCount() - 1; i >= 0; i--) {
            if (frame.getChildAt(i) != target) frame.removeViewAt(i);
        }
        target.setVisibility(View.VISIBLE);
    }

    private View pageOf(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        // A class that was never registered gets a page made here on first use; LoadSir throws
        // IllegalArgumentException for a callback not added to its builder.
        if (callback == null) {
            callback = newCallback(callbackClass);
            callbacks.put(callbackClass, callback);
        }
        return callback.getRootView(frame.getContext(), listener);
    }

    private static Callback newCallback(Class<? extends Callback> callbackClass) {
        try {
            return callbackClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make " + callbackClass.getName(), e);
        }
    }
}
