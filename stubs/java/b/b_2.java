/*
 * Stand-in for the web survey wall SDK's reply adapter (obfuscated b.b_2 of that SDK, not served by
 * Maven Central): hands the API's reply to the callback it was given, then closes it; a failed call is logged.
 */
package b;

import android.util.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class b_2 implements Callback<ResponseBody> {
    public final Callback<ResponseBody> a;

    public b_2(Callback<ResponseBody> callback) {
        this.a = callback;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Log.e("CalnoVex", "Request failed: " + response.code());
        }
        this.a.onResponse(call, response);
        if (response.body() != null) {
            response.body().close();
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("CalnoVex", "Request failed", t);
        this.a.onFailure(call, t);
    }
}
