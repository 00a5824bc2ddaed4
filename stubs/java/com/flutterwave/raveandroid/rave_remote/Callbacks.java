// Stand-in for com.flutterwave.raveandroid.rave_remote.Callbacks of Flutterwave's rave_remote module (rave-android),
// which Maven Central does not serve. Only the requery result interface that app.payment.RequeryManager uses.
package com.flutterwave.raveandroid.rave_remote;

import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;

public interface Callbacks {

    interface OnRequeryRequestComplete {
        void onSuccess(RequeryResponse response, String responseAsJSONString);

        void onError(String message, String responseAsJSONString);
    }
}
