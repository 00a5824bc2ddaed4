/*
 * url, the address to open, and status are both null when missing.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a fetched offer-wall address: the address to open and its status.
 */
public final class UrlResponse {

    @SerializedName("url")
    public String url;

    @SerializedName("status")
    public String status;
}
