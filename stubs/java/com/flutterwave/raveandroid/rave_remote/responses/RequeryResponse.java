// Stand-in for com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse of Flutterwave's rave_remote module
// (rave-android), which Maven Central does not serve: the requery reply with the getters app.payment.RequeryManager calls.
package com.flutterwave.raveandroid.rave_remote.responses;

public class RequeryResponse {
    public String status;
    public Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String chargeResponseCode;
        public String status;

        public String getChargeResponseCode() {
            return chargeResponseCode;
        }

        public String getStatus() {
            return status;
        }
    }
}
