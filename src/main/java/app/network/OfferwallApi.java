package app.network;

import ah.a_2;
import ah.d_2;
import ah.e_2;
import ah.f_2;
import ah.o_2;
import ah.t_2;
import ah.y_2;

import java.util.Map;

import model.ClaimRequest;
import model.ClaimResult;
import model.ClickClaim;
import model.CreditedClaim;
import model.OfferItem;
import model.PendingClaim;
import model.ProviderSurvey;
import model.SurveyProvider;
import model.SurveyUserInfo;
import model.UrlResponse;

import xg.b_2;

/**
 * Every fixed-path call sends api_key and api_secret. All except getSurveyProviders also scope the
 * call by sub_id.
 */
public interface OfferwallApi {
    @f_2("surveys/users")
    b_2<SurveyUserInfo> getUserInfo(@t_2("api_key") String apiKey, @t_2("api_secret") String apiSecret, @t_2("sub_id") String subId);

    @f_2("claims/credited")
    b_2<CreditedClaim[]> getCreditedClaims(@t_2("api_key") String apiKey, @t_2("api_secret") String apiSecret, @t_2("sub_id") String subId);

    @f_2("surveys/prv/list")
    b_2<SurveyProvider[]> getSurveyProviders(@t_2("api_key") String apiKey, @t_2("api_secret") String apiSecret);

    @f_2("claims/pending")
    b_2<PendingClaim[]> getPendingClaims(@t_2("api_key") String apiKey, @t_2("api_secret") String apiSecret, @t_2("sub_id") String subId);

    /**
     * Every filter is a string, so the caller must format age and the other values as text.
     */
    @f_2("offers")
    b_2<OfferItem[]> getOffers(@t_2("api_key") String apiKey, @t_2("api_secret") String apiSecret, @t_2("sub_id") String subId, @t_2("age") String age, @t_2("category") String category, @t_2("ip") String ip, @t_2("device") String device, @t_2("og") String og);

    /**
     * is_mobile is the only boolean parameter; all the others are passed as text.
     */
    @f_2("surveys/prv")
    b_2<ProviderSurvey[]> getProviderSurveys(@t_2("api_key") String apiKey, @t_2("api_secret") String apiSecret, @t_2("provider_key") String providerKey, @t_2("sub_id") String subId, @t_2("ip") String ip, @t_2("is_mobile") boolean isMobile, @t_2("og") String og);

    /**
     * Takes a full URL instead of a fixed path, so it reaches whatever address the caller
     * supplies.
     */
    @f_2
    b_2<UrlResponse> fetchUrl(@y_2 String url);

    /**
     * Also targets a caller-given URL; each map entry is sent as a form field.
     */
    @o_2
    @e_2
    b_2<String> postForm(@y_2 String url, @d_2 Map<String, String> fields);

    @f_2("claims/clicks")
    b_2<ClickClaim[]> getClickClaims(@t_2("api_key") String apiKey, @t_2("api_secret") String apiSecret, @t_2("sub_id") String subId);

    /**
     * Sends the claim as the request object, together with the usual key, secret and sub_id
     * parameters.
     */
    @o_2("claims")
    b_2<ClaimResult> createClaim(@t_2("api_key") String apiKey, @t_2("api_secret") String apiSecret, @t_2("sub_id") String subId, @a_2 ClaimRequest request);
}
