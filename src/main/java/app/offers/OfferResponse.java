package app.offers;

import java.util.ArrayList;

import survey.SurveyEntity;

import offer.AdsEntity;

import sf.i_2;

/**
 * Value holder for the three lists of an offer response. Equality compares surveys, offers and ads
 * in turn.
 */
public final class OfferResponse {
    @o8.b_2("ads")
    private final ArrayList<AdsEntity> ads;
    @o8.b_2("offers")
    private final ArrayList<AdsEntity> offers;
    @o8.b_2("surveys")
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
        if (!i_2.a(this.surveys, offerResponse.surveys)) {
            return false;
        }
        if (!i_2.a(this.offers, offerResponse.offers)) {
            return false;
        }
        if (!i_2.a(this.ads, offerResponse.ads)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Surveys are weighted by 961, offers by 31 and ads by 1. Example: hashes 1, 2 and 3 give
        // 961 + 62 + 3 = 1026.
        return this.ads.hashCode() + ((this.offers.hashCode() + (this.surveys.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "OfferResponse(surveys=" + this.surveys + ", offers=" + this.offers + ", ads=" + this.ads + ")";
    }
}
