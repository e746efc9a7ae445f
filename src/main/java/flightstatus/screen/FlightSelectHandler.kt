/*
 * Turns a tapped flight into a navigation request: an AI-operated flight becomes a single-entry
 * FlightStatusRequest sent with the detail route, and any other flight yields a copied uiState
 * carrying an error message and the same route. Each call overwrites the shared BooleanRef before
 * branching, so whoever holds it sees whether the last flight was non-AI.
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

internal class FlightSelectHandler(
    private val notAiFlightRef: Ref.BooleanRef,
    private val onDetailRequested: (FlightStatusRoute, Any?) -> Unit,
    private val onStateUpdated: (FlightStatusUIState) -> Unit,
    private val uiState: FlightStatusUIState,
    private val context: Context
) : (Flight?) -> Unit {
    override fun invoke(flight: Flight?) {
        // Only flights with carrier code "AI" can be looked up in detail
        notAiFlightRef.element = flight?.carrierCode?.uppercase() != "AI"
        // The check runs on the uppercased carrier code, so "Ai" counts as AI, while a null flight
        // is treated as non-AI.
        if (!notAiFlightRef.element) {
            // Fields are read null-safely, so missing parts become null. replace drops each exact
            // "AI" before trim, so "AI 202 " gives "202", but a lowercase "ai" is kept.
            val secondaryBundle: RequestFlight = RequestFlight(
                carrierCode = flight?.carrierCode?.uppercase(),
                departureDate = flight?.origin?.departureLocalTime?.let {
                    DateUtils.convertTimestampToString(
                        it,
                        "yyyy-MM-dd",
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.ENGLISH
                    )
                },
                flightNumber = flight?.flightNumber?.replace("AI", "")?.trim(),
                origin = flight?.origin?.airportCode,
                destination = flight?.destination?.airportCode,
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
