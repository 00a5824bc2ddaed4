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
    public Object b(Connection connection)
        throws MalformedURLException, ApiException
    {
        super.b(connection);
        LinkedHashMap linkedhashmap = buildParams();
        if(params != null)
            linkedhashmap.putAll(params);
        connection.post(linkedhashmap);
        return Boolean.TRUE;
    }
}
