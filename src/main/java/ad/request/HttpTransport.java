/*
 * Sends one JSON body per call over a blocking HttpURLConnection, so the call must run off the
 * Android main thread. Every outcome is mapped to a Result instead of thrown. The connection is
 * always disconnected in finally, and read closes whichever stream it drains.
 */
package ad.request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

/**
 * POSTs request bodies to the ad server at url.
 */
public final class HttpTransport {
    public final String url;
    public final int timeoutMillis;

    public HttpTransport(String url) {
        this.url = url;
        // 15 seconds, used both for connecting and for each read.
        this.timeoutMillis = 15000;
    }

    /**
     * Success with the reply text for a 2xx with content; Empty for 204 (no ad); Failed with the
     * reply text for any other status; Unexpected when the server cannot be reached.
     */
    public final Result<String> sendPostRequest(String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setConnectTimeout(this.timeoutMillis);
            connection.setReadTimeout(this.timeoutMillis);
            connection.setRequestMethod("POST");
            // setDoOutput must be set before getOutputStream can send a body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            try {
                // The body is encoded as UTF-8, which matches the charset named in the
                // Content-Type header.
                out.write(body.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            // 204 is checked before any stream is read, because a no-content reply has no body.
            if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                return Result.Error.Empty.INSTANCE;
            }
            // Below 400 the body comes from the input stream. From 400 on, getInputStream would
            // throw, so the error stream is read; for example, 404 reads getErrorStream and ends
            // as Failed.
            String text = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (code >= 200 && code < 300) {
                return new Result.Success<>(text);
            }
            // Every status outside 200–299 other than 204 ends here; for example, 500 gives Failed
            // with the error body and the message "Server returned status code 500".
            return new Result.Error.Failed(text, new IOException("Server returned status code " + code));
        } catch (IOException e) {
            return new Result.Error.Unexpected(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static String read(InputStream in) throws IOException {
        // getErrorStream can return null when there is no error body, and that reads as an empty
        // string.
        if (in == null) {
            return "";
        }
        try {
            return new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
