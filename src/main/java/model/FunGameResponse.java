/*
 * Not final, unlike the other models, so it can be subclassed. Each slot in data is an OfferItem.
 * chances reads 0 when absent, and a missing data key gives a null list.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game's reward slots (spin, collect) and the chances left.
 */
public class FunGameResponse {

    @SerializedName("message")
    public String message;

    @SerializedName("chances")
    public int chances;

    @SerializedName("data")
    public List<OfferItem> data;

    public final String getMessage() {
        return this.message;
    }

    public final int getChances() {
        return this.chances;
    }

    public final List<OfferItem> getData() {
        return this.data;
    }
}
