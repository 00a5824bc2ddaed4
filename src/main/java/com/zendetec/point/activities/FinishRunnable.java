/*
 * Closes a CPI offer screen when run, so it can be posted after the offer link has opened.
 */
package com.zendetec.point.activities;

/**
 * Runnable posted by the CPI offer screen (ClickDispatcher kind 16) once the offer link is open:
 * kind 10 closes the offer screen, so the user comes back to the list the offer was taken from.
 */
public final class FinishRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public FinishRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind reaches the default branch, so target must be a ViewCpiOffer or the cast
        // throws ClassCastException.
        switch (this.kind) {
            default:
                ((ViewCpiOffer) this.target).finish();
        }
    }
}
