/*
 * Publisher callbacks, one for each FailureEvent kind; every method except dispatchCancel receives
 * a message together with the Error it describes.
 */
package ad.request;

/**
 * The publisher's side of the SDK's failures; ActionHandler picks the method by the event's kind.
 */
public interface FailureDispatcher {
    void dispatchError(String message, Result.Error error);

    void dispatchCancel();

    void dispatchRejection(String message, Result.Error error);

    void dispatchUnavailable(String message, Result.Error error);

    void dispatchTimeout(String message, Result.Error error);
}
