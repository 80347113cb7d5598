// Stand-in for LoadSir (not served): register(target, listener) gives the LoadService that shows state
// pages in the target's place. Each LoadService makes its own page of each callback class.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir(new ArrayList<>());

    private final List<Class<? extends Callback>> callbacks;

    private LoadSir(List<Class<? extends Callback>> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService<Object> register(View target, Callback.OnReloadListener listener) {
        return new LoadService<>(target, listener, callbacks);
    }

    public static class Builder {
        private final List<Class<? extends Callback>> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback.getClass());
            return this;
        }

        public LoadSir build() {
            return new LoadSir(callbacks);
        }
    }
}
