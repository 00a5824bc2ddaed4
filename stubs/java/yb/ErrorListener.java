/*
 * Stand-in for the payment SDK's (PayPal Android SDK) session listener, which Maven Central does not
 * serve: asked to arm the timer that ends the payment session when it expires.
 */
package yb;

public interface ErrorListener {
    void scheduleExpiry();
}
