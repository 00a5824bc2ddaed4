/*
 * Gson fills one home card from JSON, and a section's items list holds these cards. The screen
 * reads type and link together to decide what a tap opens, while style, color and buttonColor
 * decide how the card looks. Absent string keys stay null.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * One card of a home strip. style picks the card's background, color and buttonColor tint it, and
 * type with link name what a tap opens: "web" (link is a URL), "tab" (link is a bottom-bar tab:
 * home, mission, reward, profile), "leaderboard" (link is the rank type) or "screen" (link is the
 * simple name of an activity of the app).
 */
public final class HomeItem {

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("image")
    public String image;

    @SerializedName("color")
    public String color;

    /**
     * The JSON key is button_color; it applies to the card's button only, separate from color.
     */
    @SerializedName("button_color")
    public String buttonColor;

    @SerializedName("button_text")
    public String buttonText;

    /**
     * This is an int, so a reply without style leaves it at 0.
     */
    @SerializedName("style")
    public int style;

    @SerializedName("type")
    public String type;

    @SerializedName("link")
    public String link;

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getButtonColor() {
        return this.buttonColor;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final int getStyle() {
        return this.style;
    }

    public final String getType() {
        return this.type;
    }

    public final String getLink() {
        return this.link;
    }
}
