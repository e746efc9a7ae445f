/*
 * Retrofit endpoint that fetches booking data as an untyped JsonObject from the
 * pnr/departureAirport path.
 */
package aero.developer.itravel.foo.apis.modifybooking;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ModifyBookApi {
    /**
     * Retrofit rejects a null path value, so both arguments must be set.
     */
    @GET("{pnr}/{departureAirport}")
    Call<JsonObject> getBookInfo(@Path("pnr") String pnr,
                        @Path("departureAirport") String departureAirport);
}
