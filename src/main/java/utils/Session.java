/*
 * Holds static shared state, the key read once from StringDecoder when the class loads and an
 * untyped user object, plus an immutable id-and-token pair.
 */
package utils;

import app.license.StringDecoder;

/**
 * The signed-in user's session (user id and the backend's token), and the app's key that a sign-in
 * sends, RSA-encrypted, in its "secure" field.
 */
public final class Session {
    public static String tokenKey = StringDecoder.decodedValue;
    public static Object user;

    public final String userId;
    public final String token;

    public Session(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
