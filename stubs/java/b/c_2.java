/*
 * Stand-in for the web survey wall SDK's API client (obfuscated b.c_2 of that SDK, not served by
 * Maven Central): holds the Retrofit service of the wall's API at the given base URL.
 */
package b;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class c_2 {
    public final a_2 a;
    public final String b;

    public c_2(String baseUrl) {
        this.b = baseUrl;
        this.a = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(a_2.class);
    }
}
