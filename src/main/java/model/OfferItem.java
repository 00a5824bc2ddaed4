/*
 * One shape shared by several lists. Gson fills the keys a reply has and leaves the rest null, or
 * 0 for time, so each list uses only the fields its items carry. The class is not final but its
 * getters are, so a subclass can add fields but cannot change these reads.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * An offer, game, video or plan item of the backend's lists.
 */
public class OfferItem {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("image")
    public String image;

    @SerializedName("link")
    public String link;

    /**
     * Coins and price arrive as strings; any arithmetic needs them parsed first.
     */
    @SerializedName("coins")
    public String coins;

    @SerializedName("time")
    public int time;

    @SerializedName("background")
    public String background;

    /**
     * The keys anim_off and anim_play map to animOff and animPlay.
     */
    @SerializedName("anim_off")
    public String animOff;

    @SerializedName("anim_play")
    public String animPlay;

    @SerializedName("price")
    public String price;

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getCoins() {
        return this.coins;
    }

    public final int getTime() {
        return this.time;
    }

    public final String getBackground() {
        return this.background;
    }

    public final String getAnimOff() {
        return this.animOff;
    }

    public final String getAnimPlay() {
        return this.animPlay;
    }

    public final String getPrice() {
        return this.price;
    }
}
