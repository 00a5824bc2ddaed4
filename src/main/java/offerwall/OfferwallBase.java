package offerwall;

import com.zendetec.point.activities.OfferwallActivity;

import reporting.ProductSettings;

public abstract class OfferwallBase<T> {
    public final IntentRouter router;
    public final ProductSettings settings;

    public OfferwallBase(OfferwallActivity.OfferwallCallback callback) {
        IntentRouter intentRouter = new IntentRouter(OfferwallListener.class);
        intentRouter.listener = callback;
        this.router = intentRouter;
        this.settings = new ProductSettings();
        // Casting this to OfferwallNavigator means any other subclass fails here with
        // ClassCastException.
        ProductSettings productSettings = ((OfferwallNavigator) this).settings;
        productSettings.productType = "ofw";
        productSettings.version = new int[]{6, 5, 1, 0};
    }
}
