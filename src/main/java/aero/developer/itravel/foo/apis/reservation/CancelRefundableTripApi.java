/*
 * Retrofit endpoint that cancels a trip by sending a PUT with a caller-built body to the {pnr}
 * path and returning the JSON reply.
 */
package aero.developer.itravel.foo.apis.reservation;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CancelRefundableTripApi {
    @PUT("{pnr}")
    Call<JsonObject> cancelTrip(@Path("pnr") String pnr, @Body RequestBody requestBody);

}
