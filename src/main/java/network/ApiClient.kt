/*
 * Retrofit turns each suspend function into a GET on a path under the base URL. Every argument is
 * sent as a query parameter, and Gson parses the body into the return type. config, offers,
 * surveys and campaigns share one set of identity and locale parameters; transactions swaps
 * locale, country and platform for a type and a page.
 */
package network

import app.offers.OfferResponse
import campaigns.CampaignEntity
import com.zendetec.point.App
import com.zendetec.point.R
import config.AppConfig
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import surveys.SurveyEntity
import transactions.Transaction

/**
 * The offerwall backend (base URL: the offerwall_base_url setting).
 */
interface ApiClient {

    @GET("api/config")
    suspend fun config(
        @Query("api_key") apiKey: String, @Query("user_id") userId: String, @Query("token") token: String,
        @Query("locale") locale: String, @Query("country") country: String, @Query("platform") platform: String
    ): Response<AppConfig>

    /**
     * Each call returns Response rather than the body, so an HTTP error status comes back as a
     * value to check, not as an exception.
     */
    @GET("api/offers")
    suspend fun offers(
        @Query("api_key") apiKey: String, @Query("user_id") userId: String, @Query("token") token: String,
        @Query("locale") locale: String, @Query("country") country: String, @Query("platform") platform: String
    ): Response<OfferResponse>

    @GET("api/surveys")
    suspend fun surveys(
        @Query("api_key") apiKey: String, @Query("user_id") userId: String, @Query("token") token: String,
        @Query("locale") locale: String, @Query("country") country: String, @Query("platform") platform: String
    ): Response<ArrayList<SurveyEntity>>

    @GET("api/campaigns")
    suspend fun campaigns(
        @Query("api_key") apiKey: String, @Query("user_id") userId: String, @Query("token") token: String,
        @Query("locale") locale: String, @Query("country") country: String, @Query("platform") platform: String
    ): Response<ArrayList<CampaignEntity>>

    @GET("api/transactions")
    suspend fun transactions(
        @Query("api_key") apiKey: String, @Query("user_id") userId: String, @Query("token") token: String,
        @Query("type") type: String, @Query("page") page: Int
    ): Response<ArrayList<Transaction>>

    companion object {
        // Builds a fresh client on every call and reads the base URL from App.context, so the
        // application context must already be set. Retrofit rejects a base URL that does not end
        // in a slash, and the relative paths above resolve against it.
        fun create(): ApiClient = Retrofit.Builder()
            .baseUrl(App.context.getString(R.string.offerwall_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiClient::class.java)
    }
}
