package ad.request;

import java.util.concurrent.Callable;

/**
 * kinds 0 and 1 expect an AdRequestFlow target and an AdResponse argument; any other kind expects
 * an AdRequestHandler and a SurveyPageRequest. A mismatched pair fails with ClassCastException inside
 * call().
 */
public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                AdRequestFlow adRequestFlow = (AdRequestFlow) target;
                return adRequestFlow.fetcher.handleRequest(((AdResponse) argument).markup.url);
            case 1:
                return ((AdRequestFlow) target).converter.convert((AdResponse) argument);
            default:
                AdRequestHandler adRequestHandler = (AdRequestHandler) target;
                return adRequestHandler.fetcher.submit((SurveyPageRequest) argument);
        }
    }

    public TaskCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
