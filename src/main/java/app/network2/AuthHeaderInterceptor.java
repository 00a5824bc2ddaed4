/*
 * Adds JSON and bearer-token headers to every outgoing request before passing it down the chain.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import storage.TokenStore;

public final class AuthHeaderInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();

    // header replaces any existing Accept value, while addHeader appends Authorization.
    // TokenStore.token is read per request, so a new token applies to the next call.
    Request.Builder requestBuilder = originalRequest.newBuilder()
      .header("Accept", "application/json")
      .addHeader("Authorization", "Bearer " + TokenStore.token);

    Request newRequest = requestBuilder.build();
    return chain.proceed(newRequest);
  }
}
