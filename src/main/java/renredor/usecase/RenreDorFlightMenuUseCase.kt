/*
 * Fetches a flight's menu, stores it locally when none is saved yet, and turns the flight's routes
 * into cabin menu details. getFlightMenuFromRemote reduces the repository flow to one route list.
 * invoke rebuilds menuDetails from that list. isFlightMenuAvailable builds a request from a trip
 * leg, runs invoke and then reads menuDetails, so what it reads depends on invoke having finished
 * first.
 */
package renredor.usecase

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightListDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.hasCabinClassMenuAvailable
import kotlinx.coroutines.CompletableDeferred

class RenreDorFlightMenuUseCase(
    private val renreDorUseCase: RenreDorUseCaseImpl,
) {

    /**
     * Holds the details from the latest invoke; it is cleared when invoke starts and filled when
     * invoke ends.
     */
    private val menuDetails = mutableListOf<RenreDorDetails>()

    suspend fun getFlightMenuFromRemote(request: FlightMenuRequest): List<FlightRouteSearch> {
        // Turns the flow into a single result. The first complete call fixes the value, and any
        // later call returns false and is ignored.
        val flightRoutes = CompletableDeferred<List<FlightRouteSearch>>()
        renreDorUseCase.renreDorRepository.fetchFlightMenu(request).collect {
            // Any status other than SUCCESS or ERROR completes nothing, and collection goes on.
            when (it.status) {
                Status.SUCCESS -> {
                    val flightMenu = it.data?.data
                    if (flightMenu.isNullOrEmpty()) {
                        // An empty or missing menu yields no routes, and neither the save nor the
                        // route search runs.
                        flightRoutes.complete(emptyList())
                        return@collect
                    }
                    val flightNumber = request.flightNumber
                    val flightDate = request.flightDate
                    // If the flight number or date is missing, the save is skipped, but the route
                    // search below still runs with those values.
                    if (flightNumber != null && flightDate != null) {
                        val count =
                            renreDorUseCase.renreDorRepository.fetchMenuForFlight(
                                flightNumber = flightNumber, flightDate = flightDate
                            )
                        // Store the menu locally only when none is saved yet for this flight
                        if (count == 0) {
                            renreDorUseCase.saveMenuData(
                                menuResponseData = flightMenu.filterNotNull(), menuRequest = request
                            )
                        }
                    }
                    // Routes are read back through searchFlightRoutes rather than taken from the
                    // response.
                    flightRoutes.complete(
                        renreDorUseCase.searchFlightRoutes(request.flightNumber, request.flightDate)
                    )
                }
                Status.ERROR -> {
                    // On error, the same route search gives the result, and nothing is saved.
                    flightRoutes.complete(
                        renreDorUseCase.searchFlightRoutes(request.flightNumber, request.flightDate)
                    )
                }

                else -> Unit
            }
        }
        // This is reached only after collect returns, that is, once the flow has ended.
        return flightRoutes.await()
    }

    suspend operator fun invoke(request: FlightMenuRequest) {
        // Clearing first means a failed or empty fetch leaves no details from an earlier call.
        menuDetails.clear()
        val flightDetails = getFlightMenuFromRemote(request)
        // Produces one RenreDorDetails per route, with the menu codes of all four cabin
        // classes flattened to strings.
        val details = flightDetails.map {
            val economyClassMenuCode = renreDorUseCase.flattenToStrings(it.economyClassMenuCode)
            val premiumEconomyClassMenuCode = renreDorUseCase.flattenToStrings(it.premiumEconomyClassMenuCode)
            val businessClassMenuCode = renreDorUseCase.flattenToStrings(it.businessClassMenuCode)
            val firstClassMenuCode = renreDorUseCase.flattenToStrings(it.firstClassMenuCode)
            // Arguments go in the order first, business, premium economy, economy, which is the
            // reverse of the flattening order above.
            val cabinClassMap = RenreDorUseCaseImpl.buildCabinClassMap(
                firstClassMenuCode,
                businessClassMenuCode,
                premiumEconomyClassMenuCode,
                economyClassMenuCode
            )
            RenreDorDetails(
                flightListDetails = FlightListDetails(
                    flightNumber = it.flightNumber,
                    arrivalCode = it.destination,
                    departureCode = it.origin
                ), cabinClassMap
            )
        }
        menuDetails.addAll(details.toList())
    }

    suspend fun isFlightMenuAvailable(legs: Legs, cabinClassName: String): Boolean {
        val legList = listOf(legs)
        // legList holds only legs, so this is legs itself.
        val lastItem = legList.firstOrNull()
        // The airline code and flight number are joined, so "XY" and 123 give "XY123". A null or
        // empty airline code gives null.
        val flightNumber =
            if (lastItem?.airlineCode != null && lastItem.airlineCode.isNotEmpty()) {
                if (lastItem.airlineCode.isEmpty()) null
                else "${
                    lastItem.airlineCode
                }${lastItem.flightNumber}"
            } else {
                null
            }
        // The leg's local departure (yyyyMMddHHmmss, as stored) as the yyyy-MM-dd day that the
        // trip refresh and the menu screen store and look up the flight's routes under.
        val formattedFlightDate = DateUtils.convertTimestampToString(
            timestamp = lastItem?.departureDate,
            inputFormat = "yyyyMMddHHmmss",
            outputFormat = "yyyy-MM-dd"
        )
        // Origin and destination come from the leg's departure and arrival codes, and the cabin
        // class is passed through unchanged.
        val request = FlightMenuRequest(
            flightNumber = flightNumber,
            origin = lastItem?.departureCode,
            destination = lastItem?.arrivalCode,
            flightDate = formattedFlightDate,
            cabinClass = cabinClassName
        )
        // Runs the full fetch, save and rebuild, so menuDetails reflects this leg before it is
        // queried.
        invoke(request)
        // Available when the routes found carry a menu code for the traveller's cabin.
        return menuDetails.hasCabinClassMenuAvailable(cabinClassName)
    }
}
