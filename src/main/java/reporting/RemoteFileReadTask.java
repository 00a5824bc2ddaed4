package reporting;

import java.io.IOException;
import java.util.concurrent.Callable;

import logging.SdkLog;

/**
 * Fetches the content at a URL when called, and returns it, or returns null on an I/O failure.
 */
public final class RemoteFileReadTask implements Callable {
    public final String url;

    public RemoteFileReadTask(String url) {
        this.url = url;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        try {
            HttpConnection connection = new HttpConnection(this.url);
            connection.open();
            // An unopened connection is turned into an IOException, so it takes the same
            // log-and-return-null path as any other read error.
            if (!connection.opened) {
                throw new IOException("The connection has not been opened yet.");
            }
            return connection.content;
        } catch (IOException e) {
            SdkLog.logError("RemoteFileOperation", e.getMessage(), e);
            return null;
        }
    }
}
