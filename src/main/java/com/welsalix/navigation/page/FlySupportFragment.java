package com.welsalix.navigation.page;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

/**
 * A fragment that knows when it is visible to the user: resumed, not hidden, and inside a visible
 * parent. {@link #onFlyLazyInitView()} runs before the first {@link #onFlySupportVisible()} of
 * each view. A Java class, so Kotlin callers can read {@code isFlySupportVisible} as a property
 * too.
 */
public class FlySupportFragment extends Fragment {

    private boolean isSupportVisible = false;
    private boolean isLazyInitDone = false;

    public boolean isFlySupportVisible() {
        return isSupportVisible;
    }

    /** Runs once per view, before it is first shown. */
    public void onFlyLazyInitView() {
    }

    @CallSuper
    public void onFlySupportVisible() {
    }

    @CallSuper
    public void onFlySupportInvisible() {
    }

    /** Returns true when this fragment has handled the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchSupportVisible(shouldBeVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible(shouldBeVisible());
    }

    @Override
    public void onDestroyView() {
        isLazyInitDone = false;
        super.onDestroyView();
    }

    private boolean shouldBeVisible() {
        if (!isResumed() || isHidden()) return false;
        Fragment parent = getParentFragment();
        return !(parent instanceof FlySupportFragment) || ((FlySupportFragment) parent).isFlySupportVisible();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == isSupportVisible) return;
        isSupportVisible = visible;
        if (visible) {
            if (!isLazyInitDone) {
                isLazyInitDone = true;
                onFlyLazyInitView();
            }
            onFlySupportVisible();
        } else {
            onFlySupportInvisible();
        }
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof FlySupportFragment) {
                FlySupportFragment supportChild = (FlySupportFragment) child;
                supportChild.dispatchSupportVisible(supportChild.shouldBeVisible());
            }
        }
    }
}
