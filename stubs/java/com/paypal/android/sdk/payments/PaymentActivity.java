/*
 * Stand-in for the payment SDK's (PayPal Android SDK) payment screen, which Maven Central does not
 * serve. Members keep the SDK's own short names: d = when the payment session expires, c = its
 * timer, h = screen spec id, a() = end the expired session (the payment stays unpaid).
 */
package com.paypal.android.sdk.payments;

import android.app.Activity;

import java.util.Date;
import java.util.Timer;

public class PaymentActivity extends Activity {
    public static int h = 2;

    public Date d = new Date();
    public Timer c;

    public void a() {
        if (this.c != null) {
            this.c.cancel();
            this.c = null;
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
