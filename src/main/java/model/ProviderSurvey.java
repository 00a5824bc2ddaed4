/*
 * Gson reads one provider survey; url is the address to open.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A survey of one provider: its link, length and payout.
 */
public final class ProviderSurvey {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;

    /**
     * The JSON key loi lands here as lengthMinutes.
     */
    @SerializedName("loi")
    public int lengthMinutes;

    @SerializedName("points")
    public int points;
}
