/*
 * Rewrites each network response's Cache-Control header so that cached responses count as fresh
 * for two seconds.
 */
package app.network2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheControlInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Response originalResponse = chain.proceed(originalRequest);
    // The built policy renders as "max-age=2" and replaces any Cache-Control header the server
    // sent.
    CacheControl cacheControl = new CacheControl.Builder().maxAge(2, TimeUnit.SECONDS).build();
    return  originalResponse.newBuilder()
      .header("Cache-Control", cacheControl.toString())
      .build();
  }
}
