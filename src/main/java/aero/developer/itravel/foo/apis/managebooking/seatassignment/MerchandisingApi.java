/*
 * Retrofit endpoint that posts a SelectSeatPayload to the base URL.
 */
package aero.developer.itravel.foo.apis.managebooking.seatassignment;

import aero.developer.itravel.foo.objects.managebooking.SelectSeatPayload;

import g.i.c.s;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MerchandisingApi {
    /**
     * The query string is part of the fixed path, so every call sends channel=ANDROID and
     * generateDeepLink=true.
     */
    @POST("?channel=ANDROID&generateDeepLink=true")
    Call<s> callMerchandisingApi(@Body SelectSeatPayload selectSeatPayload);
}
