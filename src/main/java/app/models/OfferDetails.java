/*
 * Holds one offer's display data in final fields: title, subtitle, image URL, a long payout, a
 * category and a tag list. The list reference is final, but its contents can still change.
 */
package app.models;

import java.util.ArrayList;

public final class OfferDetails {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final long payout;
    public final String category;
    public final ArrayList<String> tags;

    public OfferDetails(String title, String subtitle, String imageUrl, long payout, String category, ArrayList<String> tags) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.payout = payout;
        this.category = category;
        this.tags = tags;
    }
}
