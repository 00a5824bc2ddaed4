package reporting;

import android.util.Log;

import app.core.AbstractRequest;

import com.razorpay.d2_2;

import java.io.IOException;
import java.net.HttpURLConnection;

import logging.SdkLog;

import org.json.JSONObject;

/**
 * Runs one of two reports, chosen by the constructor used. Type 0 sends the URL built by a
 * UrlBuilder over HTTP and logs the status. Type 1 passes a JSON object to a checkout bridge as a
 * JavaScript call. The fields are typed Object so that both shapes can share them.
 */
public final class ReportTask implements Runnable {
    public final Object data;
    public final int type;
    public final Object view;

    public ReportTask(UrlBuilder data, AbstractRequest view) {
        this.type = 0;
        this.data = data;
        this.view = view;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object view = this.view;
        Object data = this.data;
        // Every branch returns, so case 0 never falls through into default.
        switch (type) {
            case 0:
                try {
                    String url = ((UrlBuilder) data).build();
                    SdkLog.debug("ReporterOperation", "event will be sent to " + url);
                    HttpConnection connection = new HttpConnection(url);
                    connection.open();
                    if (connection.opened) {
                        int statusCode = connection.statusCode;
                        SdkLog.debug("ReporterOperation", "Server returned status code: " + statusCode);
                        if (statusCode == HttpURLConnection.HTTP_OK) {
                            ((AbstractRequest) view).getClass();
                            return;
                        } else {
                            ((AbstractRequest) view).getClass();
                            // Any status other than 200, for example 204 or 500, is logged as an
                            // unsuccessful report.
                            Log.i("InstallReporter", "Report was unsuccessful. Response code: " + statusCode);
                            return;
                        }
                    }
                    // Reached only when the connection did not open, so that case is logged
                    // through the catch below like any other I/O failure.
                    throw new IOException("The connection has not been opened yet.");
                } catch (IOException e) {
                    SdkLog.logError("ReporterOperation", "An error occurred", e);
                    return;
                }
            default:
                try {
                    com.razorpay.q_2 bridge = ((d2_2) view).b;
                    // Example: data {"a":1} gives the script javascript:
                    // CheckoutBridge.sendExtraAnalyticsData({"a":1}).
                    String script = String.format("javascript: CheckoutBridge.sendExtraAnalyticsData(%s)", ((JSONObject) data).toString());
                    ((com.razorpay.f_2) bridge).d(1, script);
                    return;
                } catch (Exception e) {
                    com.razorpay.d_2.i("CxPsntrImpl", "S2", e.getLocalizedMessage());
                    return;
                }
        }
    }

    public ReportTask(d2_2 checkout, JSONObject jsonObject) {
        this.type = 1;
        this.view = checkout;
        this.data = jsonObject;
    }
}
