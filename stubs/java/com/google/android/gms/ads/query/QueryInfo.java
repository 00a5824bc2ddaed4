/*
 * Stand-in for Google Mobile Ads' QueryInfo (com.google.android.gms:play-services-ads is not on
 * Maven Central). The real one asks the ad network for a bidding query; this one makes a plain
 * local query text for the ad format and hands it to the callback at once.
 */
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

public class QueryInfo {
    private final String query;

    QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return this.query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        if (context == null || format == null || request == null) {
            callback.onFailure("Invalid request");
            return;
        }
        callback.onSuccess(new QueryInfo(format.name().toLowerCase() + ":" + UUID.randomUUID()));
    }
}
