/*
 * Stand-in for the web survey wall SDK's launch parameters (obfuscated c.c_2 of that SDK, which is
 * not served by Maven Central): the app token, the user id and the publisher's extra parameters,
 * packed into the Bundle that the wall activity reads from its "bundle-key-params" extra.
 */
package c;

import android.os.Bundle;

import java.util.Map;

public final class c_2 {
    public final String a;
    public final String b;
    public final Map<String, Object> c;

    public c_2(String appToken, String userId, Map<String, Object> params) {
        this.a = appToken;
        this.b = userId;
        this.c = params;
    }

    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("app_token", this.a);
        bundle.putString("user_id", this.b);
        Bundle extra = new Bundle();
        for (Map.Entry<String, Object> entry : this.c.entrySet()) {
            extra.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        bundle.putBundle("params", extra);
        return bundle;
    }
}
