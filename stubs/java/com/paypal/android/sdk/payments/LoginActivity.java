/*
 * Stand-in for the payment SDK's (PayPal Android SDK) login screen, which Maven Central does not
 * serve. Members keep the SDK's own short names: u = screen spec id, i = the login challenge in
 * progress, e() = ask for the two-factor code, p() = end the progress state.
 */
package com.paypal.android.sdk.payments;

import android.app.Activity;

public class LoginActivity extends Activity {
    public static int u = 1;

    public Object i;
    public boolean awaitingSecurityCode;
    public boolean inProgress;

    public void e() {
        this.awaitingSecurityCode = true;
        p();
    }

    public void p() {
        this.inProgress = false;
    }
}
