// Stand-in for LoadSir (not served): a state page (loading, error, empty ...) shown over a view by
// LoadService. Subclasses name its layout; a tap on it goes to onReloadEvent, and unless that returns
// true, on to the reload listener given at registration.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View view);
    }

    private View rootView;

    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The page's view, inflated on first use; taps on it go to onReloadEvent, then to the listener. */
    public View getRootView(Context context, OnReloadListener listener) {
        if (rootView == null) {
            View view = LayoutInflater.from(context).inflate(onCreateView(), null);
            view.setOnClickListener(v -> {
                if (!onReloadEvent(context, v) && listener != null) listener.onReload(v);
            });
            rootView = view;
        }
        return rootView;
    }
}
