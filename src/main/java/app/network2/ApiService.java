/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method returns a Call that does nothing
 * until it is executed or enqueued. @Field values go into a form-encoded body, @Query values are
 * appended to the URL, and @Path values replace the braced segments. Relative paths resolve
 * against the base URL that RetrofitProvider sets.
 */
package app.network2;

import java.util.List;

import model.AuthResponse;
import model.BannerResponse;
import model.CoinStoresResponse;
import model.ConfigResponse;
import model.ContentItem;
import model.ContestResponse;
import model.CustomOffer;
import model.FaqItem;
import model.FunGameResponse;
import model.FunOfferwallsResponse;
import model.FunRewardsResponse;
import model.LeaderboardResponse;
import model.MissionProgressResponse;
import model.OfferItem;
import model.RewardCategory;
import model.RewardHistoryItem;
import model.StatusResponse;
import model.SubscriptionsResponse;
import model.SupportTicket;
import model.VideoWallResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

  /**
   * Sends otp and email as form fields in the POST body.
   */
  @FormUrlEncoded
  @POST("api/verify_otp")
  Call<StatusResponse> verifyOtp(
    @Field("otp") String otp,
    @Field("email") String email);

  @FormUrlEncoded
  @POST("api/update_password")
  Call<StatusResponse> updatePassword(
        @Field("email") String email,
        @Field("password") String password,
        @Field("otp") String otp
  );
  /**
   * Not form-encoded: email and type travel as URL query parameters, and the POST has no body.
   */
  @POST("api/reset_password")
  Call<StatusResponse> resetPassword(@Query("email") String email, @Query("type") String type);
      /**
       * The app_id argument is sent under the form key "field".
       */
      @FormUrlEncoded
      @POST("api/config")
      Call<ConfigResponse> getConfig(@Field("field") String app_id);

  /**
   * signUp and signIn send the same two fields, data and secure, and differ only in the path.
   */
  @FormUrlEncoded
  @POST("api/auth/signup")
  Call<AuthResponse> signUp(@Field("data") String userData, @Field("secure") String secure);

  @FormUrlEncoded
  @POST("api/auth/login")
  Call<AuthResponse> signIn(@Field("data") String userData, @Field("secure") String secure);

  @FormUrlEncoded
  @POST("api/auth/promoBanner")
  Call<BannerResponse> getPromoBanner(@Field("f") String userData);

  /**
   * The trailing slash is part of the path and is kept when the path is resolved against the base
   * URL.
   */
  @GET("api/auth/popupBanner/")
  Call<BannerResponse> getPopupBanner();

  @GET("api/auth/getNative")
  Call<List<ContentItem>> getNativeItems();

  @GET("api/auth/social_links")
  Call<List<ContentItem>> getSocialLinks();

  @GET("api/auth/dailyoffer")
  Call<List<OfferItem>> getDailyOffers();

  /**
   * Same path as submitDailyOfferProof; this form sends only link and id as query parameters.
   */
  @POST("api/auth/submit_dailyoffer")
  Call<StatusResponse> submitDailyOffer(@Query("link") String link, @Query("id") String id);

  /**
   * Multipart variant of the same endpoint: the file travels as a body part, while link and id
   * stay in the URL query.
   */
  @Multipart
  @POST("api/auth/submit_dailyoffer")
  Call<StatusResponse> submitDailyOfferProof(
  @Part MultipartBody.Part file,
      @Query("link") String link,
      @Query("id") String id
  );

  /**
   * The proof file is the only body part; the five identifiers are all sent as query parameters.
   */
  @Multipart
  @POST("api/auth/submit_payment_proof")
  Call<StatusResponse> submitPaymentProof(
      @Part MultipartBody.Part file,
      @Query("model_id") String modelId,
      @Query("model_type") String modelType,
      @Query("trans_id") String transId,
      @Query("type") String type,
      @Query("id") String id
  );


  /**
   * The user id fills the {id} segment of the path.
   */
  @GET("api/auth/user_noti/{id}")
  Call<List<ContentItem>> getUserNotifications(@Path("id") String userId);

  @GET("api/auth/videowall")
  Call<VideoWallResponse> getVideoWall();

  @GET("api/auth/subscriptions")
  Call<SubscriptionsResponse> getSubscriptions();

  @GET("api/auth/coinstores")
  Call<CoinStoresResponse> getCoinStores();

  @GET("api/auth/rewardCat")
  Call<List<RewardCategory>> getRewardCategories();

  @GET("api/auth/payment_gateway")
  Call<List<ContentItem>> getPaymentGateways();

  /**
   * The attachment argument is sent under the form key "thumb".
   */
  @FormUrlEncoded
  @POST("api/auth/createPromo")
  Call<StatusResponse> createPromo(
      @Field("id") String userId,
      @Field("type") String type,
      @Field("title") String title,
      @Field("url") String url,
      @Field("thumb") String attachment,
      @Field("limit") String limit);

  @GET("api/auth/global_msg/{id}")
  Call<List<ContentItem>> getGlobalMessages(@Path("id") String userId);

  /**
   * postApiData and postApiList hit the same endpoint with the same field; only the expected
   * response type differs.
   */
  @FormUrlEncoded
  @POST("api/auth/api")
  Call<StatusResponse> postApiData(@Field("data") String apiUrl);

  @FormUrlEncoded
  @POST("api/auth/api")
  Call<List<OfferItem>> postApiList(@Field("data") String apiUrl);

  /**
   * Redeems a reward of the rewards tab against the user's coins.
   */
  @FormUrlEncoded
  @POST("api/auth/redeem")
  Call<StatusResponse> redeem(
      @Field("id") String userId,
      @Field("reward_id") String rewardId,
      @Field("account") String account);

  /**
   * The code argument is sent under the form key "data".
   */
  @FormUrlEncoded
  @POST("api/auth/verifyPay")
  Call<StatusResponse> verifyPayment(@Field("data") String code);

  @FormUrlEncoded
  @POST("api/auth/create_ticket")
  Call<StatusResponse> createSupportTicket(
      @Field("email") String email,
      @Field("subject") String subject,
      @Field("message") String message);

  @GET("api/auth/supportTicket")
  Call<List<SupportTicket>> getSupportTickets();

  @GET("api/auth/getLanguage")
  Call<List<ContentItem>> getLanguages();

  @GET("api/auth/faq/{type}")
  Call<List<FaqItem>> getFaqs(@Path("type") String type);

  @GET("api/auth/daily_mission/{id}")
  Call<MissionProgressResponse> getDailyMissions(@Path("id") String userId);

  @GET("api/auth/History/{id}")
  Call<List<RewardHistoryItem>> getHistory(@Path("id") String userId);

  @GET("api/auth/rewardHistory/{id}")
  Call<List<RewardHistoryItem>> getRewardHistory(@Path("id") String userId);

  @GET("api/auth/referral_History")
  Call<LeaderboardResponse> getReferralHistory();

  /**
   * The argument named status fills the {type} path segment.
   */
  @GET("api/auth/funOfferwalls/{type}")
  Call<FunOfferwallsResponse> getFunOfferwalls(@Path("type") String status);

  @GET("api/auth/ofVideo")
  Call<List<OfferItem>> getVideoOffers();

  @GET("api/auth/ofWeb")
  Call<List<OfferItem>> getWebOffers();

  @GET("api/auth/ofCustom")
  Call<List<CustomOffer>> getCustomOffers();

  @GET("api/auth/leaderboard/{type}")
  Call<LeaderboardResponse> getLeaderboard(@Path("type") String type);

  /**
   * Both values fill path segments in order, e.g. getFunGame("a", "10") requests
   * api/auth/funGame/a/10.
   */
  @GET("api/auth/funGame/{game_type}/{limit}")
  Call<FunGameResponse> getFunGame(@Path("game_type") String type, @Path("limit") String limit);

  /**
   * The int limit is turned into text for the path segment.
   */
  @GET("api/auth/refer_scratch_card/{id}/{limit}")
  Call<StatusResponse> getReferScratchCard(@Path("id") String id,@Path("limit") int limit);

  @GET("api/auth/funrewards/{id}")
  Call<FunRewardsResponse> getFunRewards(@Path("id") String id);

  /**
   * Same pattern: user id and numeric limit become two path segments.
   */
  @GET("api/auth/getContest/{id}/{limit}")
  Call<ContestResponse> getContest(
  @Path("id") String userId,
  @Path("limit") int limit
  );
}
