/*
 * Adapts the Google Mobile Ads query-info callback to a SignalSink. A generated query goes to the
 * sink under the key fixed at construction, and a failure passes on only its error text.
 */
package app.ads;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import app.signals.SignalSink;

/**
 * Puts the generated query under its signal key, or the failure as the error.
 */
public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final String signalKey;
    public final SignalSink sink;

    public QueryInfoCallback(String signalKey, SignalSink sink) {
        this.signalKey = signalKey;
        this.sink = sink;
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        // The sink receives the query string, not the QueryInfo object.
        this.sink.onSignal(this.signalKey, queryInfo.getQuery());
    }

    @Override
    public final void onFailure(String error) {
        this.sink.onError(error);
    }
}
