/*
 * Gson fills one history row. All three fields stay strings as sent, so date is not parsed here
 * and coins is not a number.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A history line: what, when, how many coins.
 */
public final class RewardHistoryItem {

    @SerializedName("title")
    public String title;

    @SerializedName("date")
    public String date;

    @SerializedName("coins")
    public String coins;

    public final String getTitle() {
        return this.title;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getCoins() {
        return this.coins;
    }
}
