/*
 * Stand-in for the payment SDK's (PayPal Android SDK) answer to a payment confirmation, which Maven
 * Central does not serve: the payment id and its state as the server gave them.
 */
package yb;

import java.io.Serializable;

public final class ConfirmationResult implements Serializable {
    public final String paymentId;
    public final String state;

    public ConfirmationResult(String paymentId, String state) {
        this.paymentId = paymentId;
        this.state = state;
    }
}
