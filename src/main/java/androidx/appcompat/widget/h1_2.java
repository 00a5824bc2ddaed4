package androidx.appcompat.widget;

import app.ui.textfield.ClearTextEndIconDelegate;

/**
 * Runnable posted to a text field (an R8-merged lambda; the int picks the action). Kind 5 brings
 * the clear-text end icon fully back (scale and alpha), as when the field leaves clear-text mode.
 */
public final class h1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public h1_2(Object target, int kind) {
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
