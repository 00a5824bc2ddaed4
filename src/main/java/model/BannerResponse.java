/*
 * Gson maps the image key; the field is null when the banner JSON has no image.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion banner: the image to show.
 */
public final class BannerResponse {

    @SerializedName("image")
    public String image;

    public final String getImage() {
        return this.image;
    }
}
