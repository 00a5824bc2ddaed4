/*
 * chances is an int, so a missing key reads as 0, the same as no chances left.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's math contest: its id and the chances left.
 */
public final class ContestResponse {

    @SerializedName("id")
    public String id;

    @SerializedName("chances")
    public int chances;

    public final String getId() {
        return this.id;
    }

    public final int getChances() {
        return this.chances;
    }
}
