/*
 * Builds the shared Retrofit instance for the license check once: an OkHttp client with the
 * Accept-header interceptor and 60-second timeouts, a Gson converter, and a base URL. Later calls
 * return the cached instance.
 */
package app.license;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendetec.point.App;
import com.zendetec.point.R;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    /**
     * Null until the first getRetrofit call, then reused.
     */
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        if (retrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            String tag = Constants.placeholder;
            AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor();
            clientBuilder.interceptors().add(authHeaderInterceptor);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Each timeout is 60 seconds and applies on its own to connect, read and write.
            clientBuilder.connectTimeout(60L, timeUnit);
            clientBuilder.readTimeout(60L, timeUnit);
            clientBuilder.writeTimeout(60L, timeUnit);
            clientBuilder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            // This pattern only affects Date fields, and ErrorResponse has none.
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            Gson gson = gsonBuilder.create();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // the stored value is Base64-encoded three times
            retrofitBuilder.baseUrl(new String(Base64.decode(new String(Base64.decode(new String(Base64.decode(Constants.encodedConfig.getBytes(StandardCharsets.UTF_8), 0)).getBytes(StandardCharsets.UTF_8), 0)).getBytes(StandardCharsets.UTF_8), 0)));
            // Retrofit.Builder keeps only the last baseUrl given, so this string resource is the
            // address used. A base URL with a path must end in /, or Retrofit throws
            // IllegalArgumentException.
            retrofitBuilder.baseUrl(App.context.getString(R.string.license_url));
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(converterFactory);
            // A new client is built here from clientBuilder, carrying the interceptor and the
            // timeouts.
            retrofitBuilder.client(clientBuilder.build());
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }
}
