package com.welsalix.navigation.delegate;

/**
 * An activity whose back presses go through a {@link FlySupportActivityDelegate}. A Java
 * interface, so Kotlin callers can read {@code isFlySupportVisible} as a property too.
 */
public interface IFlySupportActivity {

    FlySupportActivityDelegate getSupportDelegate();

    boolean isFlySupportVisible();

    /** The activity's own back handling, reached when no visible fragment takes the press. */
    void onBackPressedSupport();

    void onFlySupportVisible();

    void onFlySupportInvisible();
}
