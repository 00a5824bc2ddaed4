/*
 * Closes a Closeable unless it is null, swallowing any exception so cleanup never throws. The
 * class cannot be instantiated.
 */
package app.core;

import java.io.Closeable;

/**
 * Closes a stream, ignoring a failure to close it.
 */
public final class IoUtils
{

    public static void close(Closeable closeable)
    {
        if(closeable == null)
            return;
        try
        {
            closeable.close();
        }
        catch(Exception exception) { }
    }

    private IoUtils()
    {
    }
}
