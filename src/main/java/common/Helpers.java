/*
 * Static helpers for Result values and JSONObjects: transforming a successful Result, writing a
 * key only when its value is present, and merging one object's keys into another.
 */
package common;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import ad.request.Result;
import kotlin.jvm.functions.Function1;

/**
 * Result and JSON helpers of the survey-ad SDK.
 */
public final class Helpers {

    /** A Success's value passed through the function; an Error as it is. */
    public static Result map(Function1 function, Result result) {
        // Only a Success is unwrapped. Any other Result comes back as the same instance, so an
        // Error passes through unchanged and the function never runs on it.
        if (result instanceof Result.Success) {
            return new Result.Success<>(function.invoke(((Result.Success) result).value));
        }
        return result;
    }

    public static void putIfNotNull(JSONObject json, String key, Object value) throws JSONException {
        // A null value is skipped, so the key stays absent or keeps whatever target already had
        // under it.
        if (value != null) {
            json.put(key, value);
        }
    }

    /** Copies every key of source into target, replacing what target had under it. */
    public static void putAll(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // On a key both objects hold, source's value overwrites target's. Keys present only in
            // target are left alone.
            target.put(key, source.get(key));
        }
    }
}
