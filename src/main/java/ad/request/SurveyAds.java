/*
 * Wires the SDK together for one activity and starts a request. The constructor builds the shared
 * TaskRunner and ActionHandler, the view model and identity, and a RequestClient over an HTTP
 * transport to serverUrl. It also builds the survey loader and the AdRequestFlow. start runs the
 * flow, then either attaches the panel through AdViewAttachTask or reports the failure.
 */
package ad.request;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The survey-ad SDK's entry: requests a survey ad for the host screen and shows it as a panel
 * over it. Failures go to the publisher's dispatcher.
 */
public final class SurveyAds {
    public final AdRequestFlow flow;
    public final AdLoadManager loader;
    public final ActionHandler failures;
    public final TaskRunner runner;

    public SurveyAds(Activity activity, SdkConfiguration configuration, String serverUrl, FailureDispatcher dispatcher) {
        // One runner is shared by the failure handler, the request handler and the flow.
        this.runner = new TaskRunner(new AsyncExecutor());
        this.failures = new ActionHandler(dispatcher, this.runner);
        AdsViewModel viewModel = new AdsViewModel(activity, this.failures);
        UserIdentity identity = new UserIdentity(viewModel, configuration.userId);
        // Device traits are read once here, so every request of this instance reports the same
        // snapshot.
        RequestClient client = new RequestClient(new AdResponseParser(new ApiClient(new HttpTransport(serverUrl))), identity, RequestClient.readDevice(activity));
        SurveyLoader surveys = new SurveyLoader(viewModel);
        // The same SurveyLoader serves both the request handler and the boolean result handler.
        this.flow = new AdRequestFlow(client, new AdRequestHandler(surveys, this.runner), new AdConverter(), new BooleanResultHandler(surveys), this.runner);
        this.loader = new AdLoadManager(viewModel);
    }

    /**
     * Requests an ad on the SDK's thread; back on the UI thread the panel is laid over the
     * container's screen, or the failure is dispatched (no ad as unavailable, any other as an
     * error).
     */
    public static SurveyAds start(Activity activity, final ViewGroup container, SdkConfiguration configuration, String serverUrl, FailureDispatcher dispatcher) {
        final SurveyAds sdk = new SurveyAds(activity, configuration, serverUrl, dispatcher);
        sdk.flow.run(configuration, new Function1<Result<Object>, Unit>() {
            @Override
            public Unit invoke(Result<Object> result) {
                if (result instanceof Result.Success) {
                    new AdViewAttachTask(sdk.loader, container).invoke();
                } else {
                    // Any result that is not a Success is treated as an Error.
                    Result.Error error = (Result.Error) (Result) result;
                    // Only Empty maps to UNAVAILABLE; Missing, Unexpected, Failed and Thrown all
                    // map to ERROR.
                    FailureEvent.Kind kind = error instanceof Result.Error.Empty ? FailureEvent.Kind.UNAVAILABLE : FailureEvent.Kind.ERROR;
                    sdk.failures.execute(new FailureEvent(kind, error));
                }
                return Unit.INSTANCE;
            }
        });
        // Returned right away; the result arrives later through the callback.
        return sdk;
    }
}
