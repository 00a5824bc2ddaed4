/*
 * Runs one blocking HTTP POST. The reporter builds the JSON payload and names the endpoint, and
 * the result lands in responseCode for other threads to read after run returns.
 */
package outcome;

import android.util.Log;

import com.ironsource.eventsmodule.EventData;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Sends one report: the reporter's payload for the events and params, POSTed to its endpoint.
 * Run it off the UI thread; responseCode is the server's answer (-1 when it was not reached).
 */
public final class OutcomeSender implements Runnable {
    public final EventReporter reporter;
    public final ArrayList<EventData> events;
    public final JSONObject params;
    /**
     * Marked volatile so a thread other than the one in run sees the written code; it stays -1 if
     * any I/O step throws.
     */
    public volatile int responseCode = -1;

    public OutcomeSender(EventReporter reporter, ArrayList<EventData> events, JSONObject params) {
        this.reporter = reporter;
        this.events = events;
        this.params = params;
    }

    @Override
    public final void run() {
        // Built before connecting. Only IOException is caught below, so an exception from
        // buildPayload reaches the caller of run.
        String payload = this.reporter.buildPayload(this.events, this.params);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.reporter.getEndpoint()).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // The method, the output flag and this header must be set before getOutputStream,
                // which opens the connection.
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(payload.getBytes(StandardCharsets.UTF_8));
                } finally {
                    // Closing the stream finishes the request body before the response code is
                    // asked for.
                    out.close();
                }
                this.responseCode = connection.getResponseCode();
                Log.d("EventsSender", this.reporter.getReportType() + " report sent, response code: " + this.responseCode);
            } finally {
                // Releases the connection whether sending worked or not.
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e("EventsSender", "Sending the " + this.reporter.getReportType() + " report failed", e);
        }
    }
}
