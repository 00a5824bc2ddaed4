/*
 * Gson reads one reward category: id, title, image and maxCoins, each exposed through a getter.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A reward category, with the coins the progress bar counts to.
 */
public final class RewardCategory {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("image")
    public String image;

    /**
     * The key is max_coins; this int stays 0 when the reply leaves it out.
     */
    @SerializedName("max_coins")
    public int maxCoins;

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getImage() {
        return this.image;
    }

    public final int getMaxCoins() {
        return this.maxCoins;
    }
}
