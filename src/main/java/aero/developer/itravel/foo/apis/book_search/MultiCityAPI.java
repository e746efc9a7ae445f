/*
 * Retrofit endpoints for a multi-city search. Each uses the operator code as the relative path,
 * sends the search fields as query parameters and returns the JSON reply as an untyped JsonObject.
 * The two GET methods differ only in the type and ffMember parameters of the miles-redemption
 * call. The POST overload sends the same query plus a prebuilt request body.
 */
package aero.developer.itravel.foo.apis.book_search;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MultiCityAPI {
    /**
     * Retrofit URL-encodes each value and leaves out any query parameter whose argument is null.
     */
    @GET("{operatorCode}?")
    Call<JsonObject> getMultiCityMilesRedemptionResponse(@Path("operatorCode") String operatorCode,
                                                @Query("svcClass") String svcClass,
                                                @Query("travCounts") String travCount,
                                                @Query("jnyReqs") String jnyReqs,
                                                @Query("promotionCode") String promoCode,
                                                @Query("type") String type,
                                                @Query("ffMember") String ffMember);

    @GET("{operatorCode}?")
    Call<JsonObject> getMultiCityResponse(@Path("operatorCode") String operatorCode,
                                 @Query("svcClass") String svcClass,
                                 @Query("travCounts") String travCount,
                                 @Query("jnyReqs") String jnyReqs,
                                 @Query("promotionCode") String promoCode);

    /**
     * Shares its name with the GET method; passing a RequestBody selects this one. The content
     * type is whatever the caller built the body with.
     */
    @POST("{operatorCode}?")
    Call<JsonObject> getMultiCityResponse(@Path("operatorCode") String operatorCode,
                                 @Query("svcClass") String svcClass,
                                 @Query("travCounts") String travCount,
                                 @Query("jnyReqs") String jnyReqs,
                                 @Query("promotionCode") String promoCode,
                                 @Body RequestBody requestBody);

}
