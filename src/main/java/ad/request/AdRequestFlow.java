package ad.request;

import java.util.List;
import java.util.concurrent.Callable;

import tasks.FlowCallable;
import usecase.UseCase;

public final class AdRequestFlow extends UseCase {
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

    @Override // usecase.UseCase
    public final Result execute(Object obj) {
        SdkConfiguration sdkConfiguration = (SdkConfiguration) obj;
        if (sdkConfiguration == null) {
            return Result.Error.Empty.INSTANCE;
        }
        Result requestAd = this.requestClient.requestAd(sdkConfiguration);
        if (requestAd instanceof Result.Success) {
            AdResponse adResponse = (AdResponse) ((Result.Success) requestAd).value;
            Result resolveFlag = this.parser.resolveFlag(adResponse.markup.adsEnabled);
            if (resolveFlag instanceof Result.Error) {
                return (Result.Error) resolveFlag;
            }
            // Both callables get the same response; TaskCallable kind 0 passes the markup url to
            // fetcher.handleRequest.
            List calls = com.onesignal.g3_2.i(new Callable[]{new FlowCallable(1, this, adResponse), new TaskCallable(0, this, adResponse)});
            Result schedule = this.scheduler.schedule(calls);
            // On success the caller receives the AdResponse itself, not the scheduler's value.
            return schedule instanceof Result.Success ? new Result.Success<>(adResponse) : (Result.Error) schedule;
        }
        return (Result.Error) requestAd;
    }
}
