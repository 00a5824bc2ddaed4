package app.payment;

import com.flutterwave.raveandroid.rave_remote.Callbacks;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.requests.RequeryRequestBody;
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;

/**
 * Sends a requery for one transaction and reports the reply through a single PaymentCallback call.
 */
public final class RequeryManager {

    /**
     * Set by the constructor to the billing service's repository.
     */
    public RemoteRepository repository;
    public PaymentCallback callback;

    public RequeryManager(PaymentCallback callback) {
        this.callback = callback;
        this.repository = new RemoteRepository();
    }

    /**
     * Queries the status of a transaction, by order reference or by flw reference,
     * and reports the result to the callback.
     *
     * @param txRef -> tx ref
     * @param pubKey -> pub key
     * @param queryDetailsByTxRef -> true to query by order reference
     */
    public final void requery(String txRef, String pubKey, Boolean queryDetailsByTxRef) {
        RequeryRequestBody requeryRequestBody = new RequeryRequestBody();
        // queryDetailsByTxRef is a boxed Boolean, so passing null throws here on unboxing.
        if (queryDetailsByTxRef) {
            requeryRequestBody.setOrder_ref(txRef);
        } else {
            requeryRequestBody.setFlw_ref(txRef);
        }
        requeryRequestBody.setPBFPubKey(pubKey);

        repository.requeryTx(requeryRequestBody, new Callbacks.OnRequeryRequestComplete() {
            @Override
            public void onSuccess(RequeryResponse requeryResponse, String responseAsJson) {
                // A reply with no data is reported as failed.
                if (requeryResponse.getData() != null) {
                    if (RequeryReplies.hasChargeCode(requeryResponse, "02")) {
                        callback.onPaymentPending(txRef, pubKey);
                    } else if (RequeryReplies.hasChargeCode(requeryResponse, "00")) {
                        callback.onPaymentSuccessful(txRef);
                    } else {
                        callback.onPaymentFailed(responseAsJson, txRef);
                    }
                } else {
                    callback.onPaymentFailed(responseAsJson, txRef);
                }
            }

            @Override
            public void onError(String message, String txRef) {
                callback.onPaymentFailed(message, txRef);
            }
        });
    }
}
