/*
 * clicked_at is kept as the raw string, with no date parsing, and any missing key stays null.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * An offer the user clicked, recorded by the offer wall.
 */
public final class ClickClaim {

    @SerializedName("id")
    public String id;

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("offer_name")
    public String offerName;

    @SerializedName("clicked_at")
    public String clickedAt;
}
