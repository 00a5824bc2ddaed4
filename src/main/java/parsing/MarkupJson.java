/*
 * Wraps a parsed JSON reply and turns it into an AdMarkup with the given index, reading each key
 * as null when it is missing.
 */
package parsing;

import org.json.JSONException;
import org.json.JSONObject;

import ad.request.AdMarkup;

/**
 * The ad server's JSON reply: ads_enabled, url, background_color (each may be missing).
 */
public final class MarkupJson {
    public final JSONObject json;

    public MarkupJson(JSONObject json) {
        this.json = json;
    }

    /**
     * Throws JSONException when text is not a JSON object.
     */
    public static MarkupJson parse(String text) throws JSONException {
        return new MarkupJson(new JSONObject(text));
    }

    public final AdMarkup toMarkup(int index) throws JSONException {
        JSONObject json = this.json;
        // isNull is true both for a missing key and for JSON null. A present value that cannot be
        // read as a boolean makes getBoolean throw.
        Boolean adsEnabled = json.isNull("ads_enabled") ? null : json.getBoolean("ads_enabled");
        String url = json.isNull("url") ? null : json.getString("url");
        String backgroundColor = json.isNull("background_color") ? null : json.getString("background_color");
        return new AdMarkup(index, adsEnabled, url, backgroundColor);
    }
}
