/*
 * Stand-in for the payment SDK's (PayPal Android SDK) payment details answer, which Maven Central
 * does not serve: the payment's id and state on the server.
 */
package xb;

import java.io.Serializable;

public final class PaymentDetails implements Serializable {
    public final String id;
    public final String state;

    public PaymentDetails(String id, String state) {
        this.id = id;
        this.state = state;
    }
}
