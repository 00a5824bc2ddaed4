/*
 * The field is set once, when the class first loads; if App.context is null at that moment, it
 * stays null until something assigns it.
 */
package storage;

import com.zendetec.point.App;

import util.Preferences;

/**
 * The session token that the backend client sends as "Authorization: Bearer" (app.network2.AuthHeaderInterceptor):
 * the stored login's token at start, then the one of each sign-in (util.CoinFormatter.createSession).
 */
public final class TokenStore {
    public static String token = App.context != null ? new Preferences(App.context).getString("token") : null;
}
