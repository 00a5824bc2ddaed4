/*
 * A home strip as Gson reads it: the title, the card style, the width mode and the HomeItem cards
 * in order.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One strip of the home screen: a title over a horizontal row of cards. style is the card style
 * (0-8) of ui.home.HomeAdapter, layout its width mode (0 fixed, 2 half, 3 a third of the screen).
 */
public final class HomeSection {

    @SerializedName("title")
    public String title;

    @SerializedName("style")
    public int style;

    /**
     * Defaults to 0, the fixed width, when the reply leaves it out; 2 gives each card half the
     * screen, so two cards show at once.
     */
    @SerializedName("layout")
    public int layout;

    @SerializedName("items")
    public List<HomeItem> items;

    public final String getTitle() {
        return this.title;
    }

    public final int getStyle() {
        return this.style;
    }

    public final int getLayout() {
        return this.layout;
    }

    public final List<HomeItem> getItems() {
        return this.items;
    }
}
