package app.payment;

/**
 * RequeryManager calls one of these methods for each requery result it receives.
 */
public interface PaymentCallback {
    /**
     * Called when the requery reports a successful transaction.
     */
    void onPaymentSuccessful(String txRef);

    /**
     * Called when the requery request fails or reports an unsuccessful transaction.
     */
    void onPaymentFailed(String responseJson, String txRef);

    /**
     * Called when the requery reports the transaction as still pending.
     *
     * @param txRef - transaction reference
     */
    void onPaymentPending(String txRef, String pubKey);
}
