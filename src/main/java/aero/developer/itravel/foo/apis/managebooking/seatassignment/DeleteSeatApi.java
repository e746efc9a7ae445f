/*
 * Retrofit endpoint that removes seats by sending a DELETE with a SeatsPayload body to the {pnr}
 * path.
 */
package aero.developer.itravel.foo.apis.managebooking.seatassignment;

import aero.developer.itravel.foo.objects.managebooking.SeatsPayload;

import g.i.c.s;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

public interface DeleteSeatApi {
    @HTTP(method = "DELETE", path = "{pnr}", hasBody = true)
    Call<s> removeSeats(@Path("pnr") String pnr, @Body SeatsPayload seatsPayload);
}
