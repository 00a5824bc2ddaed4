/*
 * Builds and opens the offer wall. The constructor wires the caller's callback into an
 * IntentRouter for OfferwallListener and fills the product settings. request then starts the SDK
 * with the credentials and sends a report on a background thread. A fixed chain of request
 * handlers shapes the wall's UrlBuilder, and if that builder ends up ready, a view intent for its
 * address is posted through the router.
 */
package offerwall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zendetec.point.R;
import com.zendetec.point.activities.OfferwallActivity;

import app.calnovex.ActivityUtils;
import reporting.AdFormatHandler;
import reporting.AdRequestHandler;
import reporting.BillingStub;
import reporting.CampaignsViewModel;
import reporting.ConfigHandler;
import reporting.Credentials;
import reporting.ErrorMessages;
import reporting.EventDispatchTask;
import reporting.IntentTask;
import reporting.ProductSettings;
import reporting.ReadyFlagHandler;
import reporting.ReportTask;
import reporting.UrlBuilder;
import request.AdsViewModel;
import sdk.SdkCore;
import sdk.SdkCore.Messages.ErrorKey;

public abstract class OfferwallBase<T> {
    public final IntentRouter router;
    public final ProductSettings settings;

    public OfferwallBase(OfferwallActivity.OfferwallCallback callback) {
        IntentRouter intentRouter = new IntentRouter(OfferwallListener.class);
        intentRouter.listener = callback;
        this.router = intentRouter;
        this.settings = new ProductSettings();
        // The cast needs this object to be an OfferwallNavigator, so the constructor throws
        // ClassCastException for any other subclass; it writes into the same settings object just
        // assigned.
        ProductSettings productSettings = ((OfferwallNavigator) this).settings;
        productSettings.productType = "ofw";
        productSettings.version = new int[]{6, 5, 1, 0};
    }

    /**
     * Opens the offer wall for these credentials: the SDK reports the install to the offer-wall
     * server (off the UI thread), builds the wall's address through the request decorators and
     * hands the show intent to the listener. Without an app id the listener gets the loading
     * error instead.
     */
    public final void request(Context context, Credentials credentials) {
        SdkCore core = SdkCore.start(credentials);
        IntentRouter router = this.router;
        // SdkCore.start has already run when this check fails; the error event is then the only
        // thing posted.
        if (ActivityUtils.isEmpty(credentials.appId)) {
            router.post(new EventDispatchTask(router, new OfferwallEvent(OfferwallEvent.ERROR, ErrorMessages.getErrorMessage(ErrorKey.ERROR_LOADING_OFFERWALL))));
            return;
        }
        UrlBuilder report = new UrlBuilder(context.getString(R.string.offerwall_sdk_report_url), core.credentials, this.settings);
        report.extraEnabled = true;
        new Thread(new ReportTask(report, new BillingStub())).start();
        CampaignsViewModel campaigns = new CampaignsViewModel();
        AdsViewModel ads = new AdsViewModel(new UrlBuilder(context.getString(R.string.offerwall_sdk_wall_url), core.credentials, this.settings));
        // Handlers run in this fixed order, each given the same campaigns and ads objects.
        AdRequestHandler[] decorators = new AdRequestHandler[]{new ConfigHandler(0), new ConfigHandler(1), new AdFormatHandler(), new ReadyFlagHandler()};
        for (AdRequestHandler decorator : decorators) {
            decorator.apply(campaigns, ads);
        }
        UrlBuilder wall = (UrlBuilder) ads.urlBuilder;
        // If ready is false after the handlers, request returns without posting anything, not even
        // an error.
        if (wall.ready) {
            router.post(new IntentTask(router, new Intent(Intent.ACTION_VIEW, Uri.parse(wall.build()))));
        }
    }
}
