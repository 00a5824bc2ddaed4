/*
 * Stand-in for the payment SDK's (PayPal Android SDK) payment request, which Maven Central does not
 * serve; k = the amount as text.
 */
package com.paypal.android.sdk.payments;

import java.io.Serializable;

public class PayPalPayment implements Serializable {
    public final String k;

    public PayPalPayment(String amount) {
        this.k = amount;
    }
}
