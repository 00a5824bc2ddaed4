package com.android.billingclient.api;

/**
 * Shared base of the SDKs' request and result-handler classes (an R8 merge; not Play Billing).
 */
public abstract class a_2 {

    /** Runs the request over the connection and gives its result; the base has none. */
    public Object b(app.core.Connection connection) throws java.net.MalformedURLException, api.ApiException {
        return null;
    }
}
