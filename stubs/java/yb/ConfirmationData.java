/*
 * Stand-in for the payment SDK's (PayPal Android SDK) PaymentConfirmation extra, which Maven Central
 * does not serve: the environment, the payment and the server's confirmation, handed back to the
 * app in the result intent.
 */
package yb;

import java.io.Serializable;

public final class ConfirmationData implements Serializable {
    public final String environment;
    public final Object payment;
    public final ConfirmationResult result;

    public ConfirmationData(String environment, Object payment, ConfirmationResult result) {
        this.environment = environment;
        this.payment = payment;
        this.result = result;
    }
}
