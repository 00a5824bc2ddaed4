/*
 * Retrofit builds the implementation; the path is relative to the Retrofit instance's base URL.
 */
package fragments;

import java.util.List;

import model.HomeSection;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The backend call of the home tab: the strips to show, in order.
 */
public interface HomeService {

    @GET("api/auth/home")
    Call<List<HomeSection>> getHomeSections();
}
