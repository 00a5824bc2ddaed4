/*
 * Turns a survey page url into one scheduled fetch task. A null url fails at once with Missing,
 * and nothing is scheduled.
 */
package ad.request;

import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

/**
 * Hands the survey page of a received ad to the fetcher, through the runner.
 */
public final class AdRequestHandler {
    public final AdFetcher fetcher;
    public final TaskRunner runner;

    public AdRequestHandler(AdFetcher fetcher, TaskRunner runner) {
        this.fetcher = fetcher;
        this.runner = runner;
    }

    public final Result handleRequest(String url) {
        if (url == null) {
            return Result.Error.Missing.INSTANCE;
        }
        // A one-element task list: a TaskCallable built with 2, this handler and the page request.
        // The runner's Result is returned unchanged.
        return this.runner.schedule(CollectionsKt.listOf(new Callable[]{new TaskCallable(2, this, new SurveyPageRequest(url))}));
    }
}
