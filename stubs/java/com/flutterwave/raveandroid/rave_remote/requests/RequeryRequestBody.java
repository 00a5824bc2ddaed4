// Stand-in for com.flutterwave.raveandroid.rave_remote.requests.RequeryRequestBody of Flutterwave's rave_remote module
// (rave-android), which Maven Central does not serve: the requery request with the setters app.payment.RequeryManager calls.
package com.flutterwave.raveandroid.rave_remote.requests;

public class RequeryRequestBody {
    private String order_ref;
    private String flw_ref;
    private String PBFPubKey;

    public void setOrder_ref(String order_ref) {
        this.order_ref = order_ref;
    }

    public void setFlw_ref(String flw_ref) {
        this.flw_ref = flw_ref;
    }

    public void setPBFPubKey(String PBFPubKey) {
        this.PBFPubKey = PBFPubKey;
    }
}
