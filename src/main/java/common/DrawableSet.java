/*
 * Pairs one layout resource id with one drawable resource id, so a theme can hold both as a single
 * immutable value.
 */
package common;

/**
 * The step row of a theme's offer details: its layout and the check drawable of each step.
 */
public final class DrawableSet {
    public final int layout;
    public final int checkDrawable;

    public DrawableSet(int layout, int checkDrawable) {
        this.layout = layout;
        this.checkDrawable = checkDrawable;
    }
}
