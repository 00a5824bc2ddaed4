/*
 * Stand-in for the payment SDK's (PayPal Android SDK) confirm screen, which Maven Central does not
 * serve. Members keep the SDK's own short names: l = the service, j = what is being confirmed,
 * g = a request is running, h = the retry view, i = the request extras (e() = the payment),
 * d = the payment info shown, d() = show it. No payment is ever confirmed here.
 */
package com.paypal.android.sdk.payments;

import android.app.Activity;

public class PaymentConfirmActivity extends Activity {
    public enum Kind { PAYMENT, FUTURE_PAYMENT, PROFILE_SHARING }

    public PayPalService l = new PayPalService();
    public Kind j = Kind.PAYMENT;
    public boolean g;
    public RetryView h = new RetryView();
    public Extras i = new Extras();
    public yb.PaymentConfirmation d;
    public int shown;

    public static class RetryView {
        public boolean retryShown;

        public void b(boolean show) {
            this.retryShown = show;
        }
    }

    public static class Extras {
        public PayPalPayment payment = new PayPalPayment("0.00");

        public PayPalPayment e() {
            return this.payment;
        }
    }

    public void d() {
        this.shown++;
    }
}
