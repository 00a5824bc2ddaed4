/*
 * Callers construct it with a url, call open once off the main thread, then read statusCode and
 * content; opened tells whether a full reply was read.
 */
package reporting;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

/**
 * One GET of url: open() fetches it, then statusCode and content hold the reply.
 */
public final class HttpConnection {
    public final String url;
    public boolean opened;
    public int statusCode;
    public String content;

    public HttpConnection(String url) {
        this.url = url;
    }

    public final void open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // getResponseCode sends the request; each timeout is 15 seconds, so a stalled server
            // fails with an IOException.
            this.statusCode = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, which may be null; a null
            // stream gives empty content.
            InputStream in = this.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            this.content = in == null ? "" : new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
            // Set only after the body has been read; if any step throws, opened stays false and
            // content keeps its earlier value.
            this.opened = true;
        } finally {
            connection.disconnect();
        }
    }
}
