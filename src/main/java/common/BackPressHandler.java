/*
 * Wraps an action as an AndroidX back-press callback. The callback is enabled from the moment it
 * is built, so the dispatcher hands each back press to the action.
 */
package common;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

/**
 * An enabled back-press callback that runs the given action.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Function0 action;

    public BackPressHandler(Function0 action) {
        // Passing true makes the callback enabled at once; while it stays enabled, the dispatcher
        // routes back presses to handleOnBackPressed.
        super(true);
        this.action = action;
    }

    @Override
    public void handleOnBackPressed() {
        this.action.invoke();
    }
}
