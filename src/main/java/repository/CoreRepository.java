/*
 * Data-access contract covering session and token handling, lookups of airports, countries and
 * destinations, fare calendar and popular fares, device registration, saved filters and offers,
 * voucher configuration, and helpers for strings, currency, links and URLs. Most lookups suspend
 * and return a Flow, often of Resource-wrapped responses, which the caller collects. A few plain
 * getters answer synchronously. The interface declares no state, so implementations decide caching
 * and storage.
 */
package repository;

import kotlinx.coroutines.flow.Flow;

import android.content.Context;
import android.location.Location;

import com.bratano.aicomponents.filter.models.Filters;
import com.solvotia.airindia.ui.core.data.models.RegisterDeviceResponse;
import com.solvotia.airindia.ui.core.data.models.codeshare.CodeSharingRequest;
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.FareCalendarRequest;
import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse;
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.PopularDestinationFareRequest;
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.PopularDestinationFareResponse;
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;
import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations;
import com.solvotia.airindia.ui.core.data.remote.Resource;
import com.solvotia.airindia.ui.core.models.VoucherRemoteConfigMessage;
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse;
import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails;

import app.usecase.GetCodeShareListContinuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface CoreRepository {
    /**
     * Methods with a trailing continuation parameter follow the suspending convention, so they
     * return Object, which carries either the result or a suspension marker.
     */
    Object clearSessionData(@NotNull rf.a_2<? super Unit> continuation);

    void clearCache();

    @NotNull
    String buildDeepLink(@NotNull String type, @NotNull String id);

    @NotNull
    String formatCurrency(@NotNull String amount);

    boolean isOfflineMode();

    @NotNull
    String getLocalizedString(@NotNull String key);

    Object translateText(@NotNull String key, @NotNull rf.a_2<? super String> continuation);

    void launchUrl(Context context, String url);

    boolean isFirstLaunch();

    /**
     * The token comes back inside a Flow of Resource, so callers must collect the Flow and unwrap
     * the Resource before they can read the token.
     */
    Object getJWTToken(@NotNull rf.a_2<? super Flow<Resource<TokenResponse>>> continuation);

    Object saveUserSession(@NotNull String accessToken, @NotNull String refreshToken, @NotNull rf.a_2<? super Unit> continuation);

    boolean isDeviceRegistered();

    Object hasPendingOffers(@NotNull rf.a_2<? super Boolean> continuation);

    /**
     * Unlike the Resource-wrapped calls, airport lists and single airports arrive as bare Flow
     * values with no wrapper.
     */
    Object getAllAirports(@NotNull rf.a_2<? super Flow<? extends List<AirportDetails>>> continuation);

    Object fetchInitialData(@NotNull rf.a_2 continuation);

    Object getFareCalendarData(@NotNull FareCalendarRequest fareCalendarRequest, @NotNull rf.a_2<? super Flow<Resource<FareCalendarResponse>>> continuation);

    Object findAirport(@NotNull String iataCode, @NotNull rf.a_2<? super Flow<AirportDetails>> continuation);

    /**
     * Synchronous and untyped, this takes a raw List and returns a raw List, so the compiler
     * checks no element types.
     */
    List filterNearbyAirports(List airports, @NotNull Location userLocation);

    Object getSavedFilters(@NotNull rf.a_2<? super List<Filters>> continuation);

    Object getCountryCode(String countryName, @NotNull rf.a_2<? super String> continuation);

    boolean isNotificationsEnabled();

    void setTrackingEnabled(boolean isEnabled);

    Object storeLastSearch(@NotNull String searchQuery, @NotNull rf.a_2<? super Unit> continuation);

    Object fetchAirportCode(String destinationName, @NotNull rf.a_2<? super String> continuation);

    Object resolveValue(String value, @NotNull rf.a_2<? super String> continuation);

    @NotNull
    String getAccessToken();

    /**
     * loadTripData, updateProfile and filterFlights return Object even though none of them takes a
     * continuation parameter.
     */
    Object loadTripData(@NotNull TripQuery tripQuery);

    Object saveRecentAirports(@NotNull ArrayList<AirportDetails> airports, @NotNull rf.a_2<? super Unit> continuation);

    /**
     * Voucher info and cabin voucher steps are read synchronously as nested
     * VoucherRemoteConfigMessage types.
     */
    VoucherRemoteConfigMessage.TravelVoucherInfo getTravelVoucherInfo2();

    boolean isVoucherEnabled();

    Object fetchCountries(@NotNull rf.a_2<? super Flow<? extends List<CountryDetails>>> continuation);

    /**
     * Only carrierInfo and the continuation carry NotNull, and the other three strings are
     * unannotated.
     */
    Object registerDevice(String deviceId, String fcmToken, String deepLinkUrl, @NotNull String carrierInfo, @NotNull rf.a_2<? super Flow<Resource<RegisterDeviceResponse>>> continuation);

    Object updateProfile(@NotNull String cookie, @NotNull ProfileUpdate profileUpdate);

    Object getOriginBasedDestinations(@NotNull String origin, @NotNull rf.a_2<? super Flow<Resource<OriginBasedDestinations>>> continuation);

    Object getAirportDetails(@NotNull String airportCode, @NotNull rf.a_2<? super Flow<AirportDetails>> continuation);

    VoucherRemoteConfigMessage.CabinVoucherRedeemSteps getCabinVoucherSteps();

    /**
     * Takes a ContinuationImpl directly instead of the rf.a_2 type used by the other suspending
     * methods.
     */
    Object loadFareBreakdown(@NotNull String offerId, @NotNull String codeToken, @NotNull ContinuationImpl continuation);

    Object filterFlights(@NotNull List list, @NotNull TripQuery tripQuery);

    /**
     * Requires a GetCodeShareListContinuation as its continuation, so callers must pass that exact
     * type.
     */
    Object fetchCodeShares(@NotNull CodeSharingRequest codeSharingRequest, @NotNull GetCodeShareListContinuation getCodeShareListContinuation);

    Object getPopularDestinationFare(@NotNull PopularDestinationFareRequest popularDestinationFareRequest, @NotNull rf.a_2<? super Flow<Resource<PopularDestinationFareResponse>>> continuation);

    Object removeSavedItem(@NotNull String offerId, @NotNull rf.a_2<? super Unit> continuation);
}
