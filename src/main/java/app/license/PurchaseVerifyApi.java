/*
 * A Retrofit POST to verify/envato; the id and package name go as query parameters, and the reply
 * parses as ErrorResponse.
 */
package app.license;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PurchaseVerifyApi {
    @POST("verify/envato")
    Call<ErrorResponse> verifyPurchase(@Query("id") String id, @Query("pac") String packageName);
}
