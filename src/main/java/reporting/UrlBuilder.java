/*
 * Callers set the public flags and fields, then build turns them into a query string appended to
 * baseUrl. Parameters go through an insertion-ordered map, so they appear in the order added.
 * Every key and value is URL-encoded as UTF-8.
 */
package reporting;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import app.calnovex.ActivityUtils;

/**
 * Builds an address of the offer-wall server: the app and user, the SDK product and version,
 * the placement and custom parameters when set, and the time when extraEnabled.
 */
public final class UrlBuilder {
    public final String baseUrl;
    public final Credentials credentials;
    public final ProductSettings product;
    public boolean hasPlacementId;
    public boolean extraEnabled;
    public boolean ready;
    public String placementId;
    public Map customParams;

    public UrlBuilder(String baseUrl, Credentials credentials, ProductSettings product) {
        this.baseUrl = baseUrl;
        this.credentials = credentials;
        this.product = product;
    }

    public final String build() {
        // A later put with an existing key replaces the value but keeps the first position; a
        // custom parameter named appid therefore overrides the credentials' appid in place.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("appid", this.credentials.appId);
        if (ActivityUtils.isNotEmpty(this.credentials.userId)) {
            params.put("uid", this.credentials.userId);
        }
        if (this.product != null) {
            params.put("product", this.product.productType);
            params.put("sdk_version", this.product.versionName());
        }
        if (this.hasPlacementId) {
            params.put("placement_id", this.placementId);
        }
        if (this.customParams != null) {
            for (Object entry : this.customParams.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // String.valueOf turns a null key or value into the text "null".
                params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        if (this.extraEnabled) {
            // These are added last, so they override any earlier parameter with the same name.
            params.putAll(new TimestampParams().getParams());
        }
        StringBuilder sb = new StringBuilder(this.baseUrl);
        // A base b with appid a and uid u gives b?appid=a&uid=u; a base that already contains ?
        // continues with & instead.
        char separator = this.baseUrl.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(separator).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            separator = '&';
        }
        return sb.toString();
    }

    static String encode(String value) {
        try {
            // A null value becomes empty, giving placement_id= when hasPlacementId is set without
            // an id; spaces become +.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
