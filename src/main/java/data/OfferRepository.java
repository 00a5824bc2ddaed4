/*
 * Immutable bundle of the parameters every offerwall backend request carries. The constructor sets
 * them once, and callers read them through public final fields.
 */
package data;

/**
 * What every offerwall backend request sends: the offerwall's api key, the user, the user's
 * token, the device locale and country, and the platform.
 */
public final class OfferRepository {
    public final String apiKey;
    public final String userId;
    public final String token;
    public final String locale;
    public final String country;
    public final String platform;

    /**
     * Every argument is stored as given, with no null, empty or format checks.
     */
    public OfferRepository(String apiKey, String userId, String token, String locale, String country, String platform) {
        this.apiKey = apiKey;
        this.userId = userId;
        this.token = token;
        this.locale = locale;
        this.country = country;
        this.platform = platform;
    }
}
