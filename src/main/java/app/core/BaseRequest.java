/*
 * Base for API requests that produce a Result. buildParams starts each request's parameter map
 * with the SDK version tag and the API key from the SdkConfig singleton, and execute validates the
 * given connection before doing anything else.
 */
package app.core;

import java.net.MalformedURLException;
import java.util.LinkedHashMap;

import api.ApiException;
import placement.Flags;

//Represents base API request
public abstract class BaseRequest<Result> extends AbstractRequest
{

    public BaseRequest()
    {
    }

    public LinkedHashMap buildParams()
    {
        LinkedHashMap linkedhashmap = new LinkedHashMap();
        SdkConfig sdkconfig = SdkConfig.INSTANCE;
        // The version tag joins the configured version and the platform name; for example, version
        // 3.2 gives "3.2/Android".
        linkedhashmap.put("sdk_ver", (new StringBuilder()).append(sdkconfig.version).append("/").append("Android").toString());
        linkedhashmap.put("api_key", sdkconfig.apiKey);
        if(Flags.DEBUG)
            linkedhashmap.put("debug", Boolean.TRUE);
        return linkedhashmap;
    }

    @Override
    public Object execute(Connection connection)
        throws MalformedURLException, ApiException
    {
        connection.validate();
        return null;
    }
}
