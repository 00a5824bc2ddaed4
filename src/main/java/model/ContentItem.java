/*
 * One shape for many lists: each list fills only its own keys, and Gson leaves the rest null, or 0
 * for points. The getters return the fields unchanged.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * An item of a plain content list of the backend (native items, social links, notifications,
 * global messages, payment gateways, languages): what each list needs of it.
 */
public final class ContentItem {

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @SerializedName("image")
    public String image;

    /**
     * GlobalMessageCallback reads link, not url, for its positive button.
     */
    @SerializedName("link")
    public String link;

    @SerializedName("url")
    public String url;

    @SerializedName("code")
    public String code;

    @SerializedName("primary_cta_url")
    public String primaryCtaUrl;

    @SerializedName("secondary_cta")
    public String secondaryCta;

    /**
     * An int: a missing points key gives 0, not null, so 0 cannot tell an absent value from zero.
     */
    @SerializedName("points")
    public int points;

    /**
     * reward is a string held beside the int points, with no conversion between them.
     */
    @SerializedName("reward")
    public String reward;

    public final int getPoints() {
        return this.points;
    }

    public final String getReward() {
        return this.reward;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getPrimaryCtaUrl() {
        return this.primaryCtaUrl;
    }

    public final String getSecondaryCta() {
        return this.secondaryCta;
    }
}
