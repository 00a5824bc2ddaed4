/*
 * Runs one ad request as a ResultTask. It asks the RequestClient for an ad using the given
 * SdkConfiguration, resolves the response's adsEnabled flag, and then hands two follow-up jobs on
 * that same response to the TaskRunner. Every step reports through Result, and the first Error met
 * is returned as is.
 */
package ad.request;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import task.ResultTask;

public final class AdRequestFlow extends ResultTask {
    /**
     * The same TaskRunner that is passed to the ResultTask superclass.
     */
    public final TaskRunner scheduler;
    public final RequestClient requestClient;
    public final BooleanResultHandler parser;
    public final AdRequestHandler fetcher;
    public final AdConverter converter;

    public AdRequestFlow(RequestClient requestClient, AdRequestHandler adRequestHandler, AdConverter adConverter, BooleanResultHandler booleanResultHandler, TaskRunner taskRunner) {
        super(taskRunner);
        this.requestClient = requestClient;
        this.fetcher = adRequestHandler;
        this.converter = adConverter;
        this.parser = booleanResultHandler;
        this.scheduler = taskRunner;
    }

    @Override // task.ResultTask
    public final Result execute(Object obj) {
        SdkConfiguration sdkConfiguration = (SdkConfiguration) obj;
        // A null configuration is reported as Result.Error.Empty, and no request is made.
        if (sdkConfiguration == null) {
            return Result.Error.Empty.INSTANCE;
        }
        Result requestAd = this.requestClient.requestAd(sdkConfiguration);
        if (requestAd instanceof Result.Success) {
            AdResponse adResponse = (AdResponse) ((Result.Success) requestAd).value;
            // If resolving the flag yields an Error, the flow stops there and nothing is
            // scheduled; any other result lets it continue.
            Result resolveFlag = this.parser.resolveFlag(adResponse.markup.adsEnabled);
            if (resolveFlag instanceof Result.Error) {
                return (Result.Error) resolveFlag;
            }
            // Kind 1 converts the response with the converter, and kind 0 passes the markup URL to
            // the fetcher's handleRequest. Both are given to the scheduler together, in this list
            // order.
            List calls = CollectionsKt.listOf(new Callable[]{new TaskCallable(1, this, adResponse), new TaskCallable(0, this, adResponse)});
            Result schedule = this.scheduler.schedule(calls);
            // On success the flow returns the ad response itself, not the results of the scheduled
            // jobs.
            return schedule instanceof Result.Success ? new Result.Success<>(adResponse) : (Result.Error) schedule;
        }
        // A reply that is not Success is cast to Error; any other type throws ClassCastException.
        return (Result.Error) requestAd;
    }
}
