/*
 * Stand-in for the payment SDK's (PayPal Android SDK) payment-info extra of the confirm screen,
 * which Maven Central does not serve: the payment details the server sent and the payment's amount.
 */
package yb;

import java.io.Serializable;

public final class PaymentConfirmation implements Serializable {
    public final xb.PaymentDetails details;
    public final String amount;

    public PaymentConfirmation(xb.PaymentDetails details, String amount) {
        this.details = details;
        this.amount = amount;
    }
}
