/*
 * Retrofit endpoint that reads refund data for a pnr as an untyped JsonObject.
 */
package aero.developer.itravel.foo.apis.reservation;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RetrieveRefundApi {
    @GET("{pnr}")
    Call<JsonObject> getRefundInfo(@Path("pnr") String pnr);
}
