/*
 * Adds three string keys to the inherited OfferItem fields; only idParam has a getter.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A custom (install) offer: an offer item with the name of the link's user-id parameter.
 */
public final class CustomOffer extends OfferItem {

    @SerializedName("id_param")
    public String idParam;

    @SerializedName("offer_type")
    public String offerType;

    /**
     * Gson matches the key P_userid exactly, case included.
     */
    @SerializedName("P_userid")
    public String userParam;

    public final String getIdParam() {
        return this.idParam;
    }
}
