/*
 * Keeps the CalnoVex settings in static fields shared across the process and opens WebActivity
 * with them once all are set.
 */
package app.calnovex;

import ai.calnovex.sdk.WebActivity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CalnoVexLauncher {
    public static String appToken = "";
    public static b.c_2 sdk = null;
    public static Map<String, Object> params = new LinkedHashMap();
    public static String userId = "";

    public static void start(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        // Requires a token and user id that are not blank (whitespace-only counts as blank) and a
        // non-null sdk; otherwise only an error is logged and nothing starts.
        if ((!StringsKt.isBlank(appToken)) & (!StringsKt.isBlank(userId)) & (sdk != null)) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The token, user id and params map are packed through c.c_2 into the
            // bundle-key-params extra.
            intent.putExtra("bundle-key-params", new c.c_2(appToken, userId, params).a());
            activity.startActivity(intent);
            return;
        }
        Log.e("CalnoVex", "You should initialise CalnoVex first! Call CalnoVex::init()");
    }
}
