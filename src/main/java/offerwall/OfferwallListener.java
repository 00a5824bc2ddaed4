package offerwall;

/**
 * The listener type that OfferwallBase registers on its IntentRouter.
 */
public interface OfferwallListener extends BaseListener {
    void onClose();

    /** The offer wall is ready: the listener shows it. */
    void dispatch();
}
