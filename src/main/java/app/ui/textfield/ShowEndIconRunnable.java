/*
 * run casts target to ClearTextEndIconDelegate and calls animateIconVisibility(true). Every kind
 * takes that path, so target must be such a delegate.
 */
package app.ui.textfield;

/**
 * Runnable posted to a text field; the int picks the action. Kind 5 brings the clear-text end
 * icon fully back (scale and alpha), as when the field leaves clear-text mode.
 */
public final class ShowEndIconRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ShowEndIconRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((ClearTextEndIconDelegate) this.target).animateIconVisibility(true);
        }
    }
}
