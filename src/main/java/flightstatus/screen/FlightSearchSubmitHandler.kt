/*
 * Handles a chosen flight from search results: for an AI flight it builds a one-flight
 * FlightStatusRequest and asks for the detail route, otherwise it publishes an error state. The
 * shared BooleanRef is written first on every call, so the caller can read the outcome afterwards.
 * The error state is a copy of the uiState given at construction, with errorMessage and route
 * replaced.
 */
package flightstatus.screen

import android.content.Context
import app.flightstatus2.FlightStatusRoute
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightStatusUIState
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight as RequestFlight

internal class FlightSearchSubmitHandler(
    private val notAiFlightRef: Ref.BooleanRef,
    private val onDetailRequested: (FlightStatusRoute, Any?) -> Unit,
    private val onStateUpdated: (FlightStatusUIState) -> Unit,
    private val uiState: FlightStatusUIState,
    private val context: Context
) : (Flight?) -> Unit {
    override fun invoke(p1: Flight?) {
        // Only flights with carrier code "AI" can be looked up in detail
        notAiFlightRef.element = p1?.carrierCode?.uppercase() != "AI"
        // A null flight or a null carrier code compares unequal to "AI" and takes the error
        // branch, while "ai" passes after uppercasing.
        if (!notAiFlightRef.element) {
            // The flight number loses every "AI" substring, matched case-sensitively, then
            // surrounding spaces: "AI 101" becomes "101". A null departure time leaves
            // departureDate null without calling DateUtils.
            val secondaryBundle: RequestFlight = RequestFlight(
                carrierCode = p1?.carrierCode?.uppercase(),
                departureDate = p1?.origin?.departureLocalTime?.let {
                    DateUtils.convertTimestampToString(
                        it,
                        "yyyy-MM-dd",
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.ENGLISH
                    )
                },
                flightNumber = p1?.flightNumber?.replace("AI", "")?.trim(),
                origin = p1?.origin?.airportCode,
                destination = p1?.destination?.airportCode,
            )
            val flightRequest = FlightStatusRequest(listOf(secondaryBundle))
            onDetailRequested(FlightStatusRoute.FLIGHT_STATUS_DETAIL, flightRequest)
        } else {
            onStateUpdated(
                uiState.copy(
                    errorMessage = context.getString(R.string.we_re_unable_to_fetch_the_details_now),
                    route = FlightStatusRoute.FLIGHT_STATUS_DETAIL
                )
            )
        }
    }
}
