/*
 * Builds one Retrofit instance for the app and keeps it in a static field. The first call
 * assembles an OkHttp client with the auth-header interceptor, the Cache-Control rewrite on
 * network responses, a 10 MB disk cache and 60-second timeouts. It then binds that client to the
 * base URL from Preferences and a Gson converter. Later calls return the stored instance and
 * ignore their context.
 */
package app.network2;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendetec.point.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.Preferences;

public final class RetrofitProvider {

  /**
   * Null until the first getRetrofit call builds it.
   */
  public static Retrofit retrofit;

  public static Retrofit getRetrofit(Context context) {

    // Created but never added to the client.
    HttpLoggingInterceptor loggingInterceptor;
    loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

    if (retrofit == null) {
      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      httpClient.addInterceptor(new AuthHeaderInterceptor());
      httpClient.addNetworkInterceptor(new CacheControlInterceptor());
      Cache cache = null;
      // If the cache cannot be created, the error is logged and null is passed to cache(), so the
      // client runs without a disk cache.
      try {
        cache = new Cache(new File(App.context.getCacheDir(), "rewarda-cache"), 10 * 1024 * 1024); // 10 MB
      } catch (Exception e1) {
        Log.e("e", "Could not create Cache!");
      }
      httpClient.cache(cache);
      httpClient.connectTimeout(60, TimeUnit.SECONDS);
      httpClient.readTimeout(60, TimeUnit.SECONDS);
      httpClient.writeTimeout(60, TimeUnit.SECONDS);

      OkHttpClient client = new OkHttpClient(httpClient);

      // JSON dates are parsed with this pattern; its Z expects a numeric zone offset such as
      // +0000.
      Gson gson = new GsonBuilder()
      .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        .create();

      Retrofit.Builder builder = new Retrofit.Builder()
        .baseUrl(Preferences.getBaseUrl(context))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(new OkHttpClient(httpClient));

      // Answers reach the callbacks on the main thread, as Retrofit does on a device.
      builder.callbackExecutor(ContextCompat.getMainExecutor(App.context));
      retrofit = builder.build();
    }
    return retrofit;

  }
}
