/*
 * Stand-in for the payment SDK's (PayPal Android SDK) service, which Maven Central does not serve.
 * Members keep the SDK's own short names: d = its request manager, l() = the environment name,
 * d(runnable, renew) = renew the session and then run the action. Nothing is ever paid here.
 */
package com.paypal.android.sdk.payments;

import xb.PaymentManager;

public class PayPalService {
    public final PaymentManager d = new PaymentManager();
    public String environment = "mock";

    public String l() {
        return this.environment;
    }

    public void d(Runnable action, boolean renewSession) {
        if (renewSession) {
            this.d.session = null;
        }
        action.run();
    }
}
