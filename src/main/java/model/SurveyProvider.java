/*
 * Gson fills these three public strings; provider_key lands in providerKey, and missing keys leave
 * null.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A survey provider of the offer wall, named by its key.
 */
public final class SurveyProvider {

    @SerializedName("provider_key")
    public String providerKey;

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;
}
