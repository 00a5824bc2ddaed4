/*
 * The packs sit in a list under data; a reply without that key gives a null list, not an empty
 * one.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The coin store packs.
 */
public final class CoinStoresResponse {

    @SerializedName("data")
    public List<Item> data;

    public final List<Item> getData() {
        return this.data;
    }

    /** One pack. */
    public static final class Item {

        @SerializedName("id")
        public String id;

        @SerializedName("title")
        public String title;

        /**
         * price is text as sent, and no number parsing happens here.
         */
        @SerializedName("price")
        public String price;

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getPrice() {
            return this.price;
        }
    }
}
