/*
 * Holds the parts of one loading run: surveys, offers, campaigns, config and the merged list of
 * surveys and ads, with value equality over all five fields. LoadingViewModel treats a null field
 * as a part not yet loaded and fills fields in place as parts arrive. Once every part is present,
 * it replaces the whole object with one that carries the merged list.
 */
package app.viewmodels.tasks;

import java.util.ArrayList;

import config.AppConfig;
import campaigns.CampaignEntity;
import app.offers.OfferResponse;
import kotlin.jvm.internal.Intrinsics;
import surveys.SurveyEntity;

public final class GroupedResponse {
    public AppConfig config;
    public ArrayList<CampaignEntity> campaigns;
    public OfferResponse offers;
    /**
     * Final, so only the constructor sets it; the other four fields are reassigned on the live
     * object.
     */
    public final ArrayList<SurveyEntity> mergedSurveys;
    public ArrayList<SurveyEntity> surveys;

    public GroupedResponse(ArrayList<SurveyEntity> surveys, OfferResponse offerResponse, ArrayList<CampaignEntity> campaigns, ArrayList<SurveyEntity> mergedSurveys, AppConfig appConfig) {
        this.surveys = surveys;
        this.offers = offerResponse;
        this.campaigns = campaigns;
        this.mergedSurveys = mergedSurveys;
        this.config = appConfig;
    }

    /**
     * Compares each field in turn with null-safe equality; lists compare by their elements.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GroupedResponse) {
            GroupedResponse groupedResponse = (GroupedResponse) obj;
            return Intrinsics.areEqual(this.surveys, groupedResponse.surveys) && Intrinsics.areEqual(this.offers, groupedResponse.offers) && Intrinsics.areEqual(this.campaigns, groupedResponse.campaigns) && Intrinsics.areEqual(this.mergedSurveys, groupedResponse.mergedSurveys) && Intrinsics.areEqual(this.config, groupedResponse.config);
        }
        return false;
    }

    /**
     * Uses the usual 31-multiplier combination where a null field adds 0, so an all-null instance
     * hashes to 0. The value changes whenever a field is reassigned, so a live instance should not
     * be used as a hash map key.
     */
    @Override
    public final int hashCode() {
        ArrayList<SurveyEntity> surveyList = this.surveys;
        int hashCode = (surveyList == null ? 0 : surveyList.hashCode()) * 31;
        OfferResponse offerResponse = this.offers;
        int hashCode2 = (hashCode + (offerResponse == null ? 0 : offerResponse.hashCode())) * 31;
        ArrayList<CampaignEntity> campaignList = this.campaigns;
        int hashCode3 = (hashCode2 + (campaignList == null ? 0 : campaignList.hashCode())) * 31;
        ArrayList<SurveyEntity> mergedList = this.mergedSurveys;
        int hashCode4 = (hashCode3 + (mergedList == null ? 0 : mergedList.hashCode())) * 31;
        AppConfig appConfig = this.config;
        return hashCode4 + (appConfig != null ? appConfig.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GroupedResponse(surveys=" + this.surveys + ", offers=" + this.offers + ", campaigns=" + this.campaigns + ", mergedSurveys=" + this.mergedSurveys + ", config=" + this.config + ')';
    }
}
