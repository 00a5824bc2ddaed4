/*
 * Stand-in for the payment SDK's (PayPal Android SDK) session timer task, which Maven Central does
 * not serve: when the payment session's time is up it ends the payment screen on its UI thread.
 */
package yb;

import com.paypal.android.sdk.payments.PaymentActivity;

import java.util.TimerTask;

public final class ExpiryTimerTask extends TimerTask {
    public final scheduling.PaymentCallback callback;

    public ExpiryTimerTask(scheduling.PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        final PaymentActivity activity = (PaymentActivity) this.callback.target;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.a();
            }
        });
    }
}
