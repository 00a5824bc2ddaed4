/*
 * Sends the connect parameters as a single POST and reports success as Boolean.TRUE.
 */
package app.core;

import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.LinkedHashMap;

import api.ApiException;

/**
 * The SDK's connect request: the base parameters (sdk_ver, api_key, debug) plus the caller's
 * connect flags. Its result is Boolean.TRUE once the server has accepted the connect.
 */
public final class ConnectRequest extends BaseRequest<Boolean>
{

    public final Hashtable params;

    public ConnectRequest(Hashtable params)
    {
        this.params = params;
    }

    @Override
    public Object execute(Connection connection)
        throws MalformedURLException, ApiException
    {
        super.execute(connection);
        LinkedHashMap linkedhashmap = buildParams();
        // putAll runs after the base parameters, so a caller flag with the same key replaces the
        // base value. A null table adds nothing.
        if(params != null)
            linkedhashmap.putAll(params);
        connection.post(linkedhashmap);
        // Reached only when post did not throw. A non-2xx answer or an I/O failure therefore ends
        // in an exception, never in FALSE.
        return Boolean.TRUE;
    }
}
