/*
 * Runnable holding a target and a kind number; run casts the target to PaymentConfirmActivity and
 * calls its d method.
 */
package ads.tracking;

import com.paypal.android.sdk.payments.PaymentConfirmActivity;

/**
 * Runnable run by the payment SDK's service once the session is renewed (an R8-merged lambda; the
 * int picks the action). Kind 6 shows the confirm screen's payment again.
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind takes the default branch, so target must be a PaymentConfirmActivity or the
        // cast throws ClassCastException.
        switch (this.kind) {
            default:
                ((PaymentConfirmActivity) this.target).d();
        }
    }
}
