// Stand-in for com.flutterwave.raveandroid.rave_remote.RemoteRepository of Flutterwave's rave_remote module (rave-android),
// which Maven Central does not serve. A plain billing stand-in: no payment service is asked, and every requery answers
// that the transaction is not paid (charge response code "RR", status "unpaid"), unless a test's own call to
// setAnswer(...) sets another answer.
package com.flutterwave.raveandroid.rave_remote;

import com.flutterwave.raveandroid.rave_remote.requests.RequeryRequestBody;
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;
import com.google.gson.Gson;

public class RemoteRepository {
    static String chargeResponseCode = "RR";
    static String status = "unpaid";

    /** For tests only: the charge response code and status that the following requeries answer. */
    public static void setAnswer(String chargeResponseCode, String status) {
        RemoteRepository.chargeResponseCode = chargeResponseCode;
        RemoteRepository.status = status;
    }

    public void requeryTx(RequeryRequestBody body, Callbacks.OnRequeryRequestComplete callback) {
        RequeryResponse response = new RequeryResponse();
        response.status = "success";
        response.data = new RequeryResponse.Data();
        response.data.chargeResponseCode = chargeResponseCode;
        response.data.status = status;
        // The callback runs before requeryTx returns, on the caller's thread, while Flutterwave's
        // repository answers later, once its network call completes.
        callback.onSuccess(response, new Gson().toJson(response));
    }
}
