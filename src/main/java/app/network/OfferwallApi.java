/*
 * Retrofit service interface for an offer and survey backend; Retrofit generates the
 * implementation, and each method returns a Call that must be executed or enqueued before any
 * request is sent. Relative paths resolve against the Retrofit instance's base URL. Most endpoints
 * authenticate with api_key and api_secret query parameters, and per-user calls also pass sub_id;
 * fetchUrl and postForm instead take a full URL.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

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

public interface OfferwallApi {
    @GET("surveys/users")
    Call<SurveyUserInfo> getUserInfo(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret, @Query("sub_id") String subId);

    @GET("claims/credited")
    Call<CreditedClaim[]> getCreditedClaims(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret, @Query("sub_id") String subId);

    @GET("surveys/prv/list")
    Call<SurveyProvider[]> getSurveyProviders(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret);

    @GET("claims/pending")
    Call<PendingClaim[]> getPendingClaims(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret, @Query("sub_id") String subId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so string filters such as
     * category, ip or og can be omitted by passing null.
     */
    @GET("offers")
    Call<OfferItem[]> getOffers(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret, @Query("sub_id") String subId, @Query("age") String age, @Query("category") String category, @Query("ip") String ip, @Query("device") String device, @Query("og") String og);

    /**
     * is_mobile is a primitive boolean, so it is always sent, as true or false.
     */
    @GET("surveys/prv")
    Call<ProviderSurvey[]> getProviderSurveys(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret, @Query("provider_key") String providerKey, @Query("sub_id") String subId, @Query("ip") String ip, @Query("is_mobile") boolean isMobile, @Query("og") String og);

    @GET
    Call<UrlResponse> fetchUrl(@Url String url);

    /**
     * Sends the map as an application/x-www-form-urlencoded body to the given URL; the String
     * result needs a converter that can produce a String.
     */
    @POST
    @FormUrlEncoded
    Call<String> postForm(@Url String url, @FieldMap Map<String, String> fields);

    @GET("claims/clicks")
    Call<ClickClaim[]> getClickClaims(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret, @Query("sub_id") String subId);

    /**
     * The claim travels as the request body, while the credentials and sub_id stay in the query
     * string.
     */
    @POST("claims")
    Call<ClaimResult> createClaim(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret, @Query("sub_id") String subId, @Body ClaimRequest request);
}
