/*
 * Stand-in for the payment SDK's (PayPal Android SDK) request manager, which Maven Central does not
 * serve. It holds the session and the pending action; no payment request ever completes here, so
 * every payment stays unpaid.
 */
package xb;

public final class PaymentManager {
    public String session;
    public PendingAction pendingAction;
    public Object pendingData;
    public boolean requestPending;

    public void cancelPendingRequest() {
        this.requestPending = false;
    }
}
