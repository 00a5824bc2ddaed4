/*
 * Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (com.google.android.gms:play-services-ads
 * is not on Maven Central).
 */
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String error) {
    }
}
