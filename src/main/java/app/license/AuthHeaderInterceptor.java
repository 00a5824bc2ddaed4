/*
 * OkHttp interceptor that rebuilds every request with an Accept: application/json header before
 * passing it on; header() replaces any existing Accept value instead of adding a second.
 */
package app.license;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("Accept", "application/json");
        return chain.proceed(requestBuilder.build());
    }
}
