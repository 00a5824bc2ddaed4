/*
 * A thin OkHttp wrapper. post and get build a request on SdkConfig's apiUrl plus a path, and send
 * enqueues it on the shared client. send delivers the outcome to the caller's Callback on the main
 * looper. A reply counts as success only with a 2xx status and a body that parses as a JSON
 * object; network errors, other statuses and unparsable bodies all end in onFailure.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The survey SDK's calls to its backend ({@link SdkConfig#apiUrl}). Replies come back on the main
 * thread: a JSON body for a 2xx answer, a failure otherwise.
 */
public final class SurveysApi {
    /**
     * One client serves all calls, so its connection pool and dispatcher threads are shared.
     */
    public static final OkHttpClient client = new OkHttpClient();
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public interface Callback {
        void onSuccess(JSONObject body);

        void onFailure();
    }

    public static void post(String path, JSONObject body, Callback callback) {
        // The body is the JSON object's text, sent with a UTF-8 JSON content type.
        send(new Request.Builder().url(SdkConfig.getInstance().apiUrl + path).post(RequestBody.create(body.toString(), JSON)).build(), callback);
    }

    public static void get(String path, Callback callback) {
        send(new Request.Builder().url(SdkConfig.getInstance().apiUrl + path).build(), callback);
    }

    private static void send(Request request, final Callback callback) {
        // OkHttp runs these callbacks on its own threads; posting through a main-looper handler
        // lets the caller's Callback update views.
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject body = null;
                try {
                    if (response.isSuccessful()) {
                        // A body that is not a JSON object, such as an array or empty text, throws
                        // here, and the catch turns it into a failure.
                        body = new JSONObject(response.body().string());
                    }
                } catch (Exception e) {
                    body = null;
                } finally {
                    // Closing in finally releases the response on every path, including a non-2xx
                    // reply whose body is never read.
                    response.close();
                }
                // Copied into a final local because the lambda can capture only effectively final
                // variables.
                final JSONObject result = body;
                main.post(() -> {
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure();
                    }
                });
            }
        });
    }
}
