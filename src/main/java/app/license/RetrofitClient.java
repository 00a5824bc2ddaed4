package app.license;

import android.util.Base64;

import eg.x_2;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import xg.c0_2;

public final class RetrofitClient {
    public static c0_2 retrofit;

    public static c0_2 getRetrofit() {
        new rg.b_2().c = 4;
        if (retrofit == null) {
            x_2.a_2 clientBuilder = new x_2.a_2();
            String tag = Constants.placeholder;
            AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor();
            clientBuilder.c.add(authHeaderInterceptor);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.a(60L, timeUnit);
            clientBuilder.b(60L, timeUnit);
            clientBuilder.c(timeUnit);
            new x_2(clientBuilder);
            n8.k_2 gsonBuilder = new n8.k_2();
            gsonBuilder.g = "yyyy-MM-dd'T'HH:mm:ssZ";
            n8.j gson = gsonBuilder.a();
            c0_2.b_2 retrofitBuilder = new c0_2.b_2();
            // the stored value is Base64-encoded three times
            retrofitBuilder.a(new String(Base64.decode(new String(Base64.decode(new String(Base64.decode(Constants.encodedConfig.getBytes(StandardCharsets.UTF_8), 0)).getBytes(StandardCharsets.UTF_8), 0)).getBytes(StandardCharsets.UTF_8), 0)));
            yg.a_2 converterFactory = new yg.a_2(gson);
            retrofitBuilder.d.add(converterFactory);
            retrofitBuilder.b = new x_2(clientBuilder);
            retrofit = retrofitBuilder.b();
        }
        return retrofit;
    }
}
