/*
 * Gson-mapped response body holding three lists: surveys, offers and ads, where offers and ads
 * share the AdsEntity type. equals and hashCode compare the lists by content in the order surveys,
 * offers, ads, and toString prints them in that same order.
 */
package app.offers;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import surveys.SurveyEntity;

import ads.AdsEntity;

import kotlin.jvm.internal.Intrinsics;

public final class OfferResponse {
    /**
     * SerializedName fixes the JSON key, so renaming a Java field does not change which key Gson
     * reads or writes.
     */
    @SerializedName("ads")
    private final ArrayList<AdsEntity> ads;
    @SerializedName("offers")
    private final ArrayList<AdsEntity> offers;
    @SerializedName("surveys")
    private final ArrayList<SurveyEntity> surveys;

    public OfferResponse(ArrayList<SurveyEntity> surveys, ArrayList<AdsEntity> offers, ArrayList<AdsEntity> ads) {
        this.surveys = surveys;
        this.offers = offers;
        this.ads = ads;
    }

    public final ArrayList<AdsEntity> getAds() {
        return this.ads;
    }

    public final ArrayList<AdsEntity> getOffers() {
        return this.offers;
    }

    public final ArrayList<SurveyEntity> getSurveys() {
        return this.surveys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfferResponse)) {
            return false;
        }
        OfferResponse offerResponse = (OfferResponse) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so lists match
        // only with equal elements in the same order.
        if (!Intrinsics.areEqual(this.surveys, offerResponse.surveys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offers, offerResponse.offers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ads, offerResponse.ads)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((surveys*31)+offers)*31+ads; for example, list hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026. Each list is dereferenced directly, so all three must be non-null
        // here.
        return this.ads.hashCode() + ((this.offers.hashCode() + (this.surveys.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Each list is printed through its own toString, so the output grows with the number of
        // entries.
        return "OfferResponse(surveys=" + this.surveys + ", offers=" + this.offers + ", ads=" + this.ads + ")";
    }
}
