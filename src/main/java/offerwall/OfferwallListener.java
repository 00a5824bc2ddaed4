package offerwall;

/**
 * The listener type that OfferwallBase registers on its IntentRouter.
 */
public interface OfferwallListener extends BaseListener {
    void onClose();
}
