/*
 * Retrofit endpoint that starts a reservation by posting a BookingPoster to a path built from a
 * version number and an airline code. Confirmation and notification options go as query
 * parameters, and the raw response body comes back.
 */
package aero.developer.itravel.foo.apis.reservation;

import aero.developer.itravel.foo.objects.BookingPoster;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HpsReservation {
    /**
     * confirmationPageUrl is marked encoded, so it goes into the URL as given and must already be
     * percent-encoded. The caller must close the returned ResponseBody.
     */
    @POST("reservations/hps/init/{version}/{airline_code}")
    Call<ResponseBody> hpsReservation(
            @Body BookingPoster bookingPoster1,
            @Path("version") int version,
            @Path("airline_code") String airlineCode,
            @Query(value = "confirmationPageUrl", encoded = true) String confirmationPageUrl,
            @Query("sendEmailConfirmation") boolean sendEmailConfirmation,
            @Query("sendSmsConfirmation") boolean sendSmsConfirmation,
            @Query("clientAppName") String clientAppName,
            @Query("notificationLang") String notificationLang,
            @Query("channel") String xChannel);
}
