/*
 * Stand-in for the web survey wall SDK's Retrofit service (obfuscated b.a_2 of that SDK, not served
 * by Maven Central). a() tells the wall's API why the user left a survey: the survey id and the
 * click id of the visit, and the reason.
 */
package b;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface a_2 {
    @POST("api/surveys/{survey_id}/clicks/{click_id}/reason")
    Call<ResponseBody> a(@Path("survey_id") String surveyId, @Path("click_id") String clickId, @Body c.b_2 body);
}
