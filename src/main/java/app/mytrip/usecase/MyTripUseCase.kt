package app.mytrip.usecase

import boardingpass.data.BoardingPassDataSource
import app.core.usecase.AppUseCaseProvider
import app.datastore.PreferenceStore
import app.dining.data.DiningMenuRepository
import javax.inject.Provider as LazyProvider
import app.flightstatus.usecase.FlightStatusUseCase
import app.mytrip.domain.MyTripUseCaseProvider
import app.mytrip.repository.MyTripRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import javax.inject.Inject

// Trip use cases. Holds the injected repositories and use cases, and loads
// flight menus for the legs of a trip flown under airline code "AI".
class MyTripUseCase @Inject constructor(
    private val appUseCaseProvider: AppUseCaseProvider,
    private val aiDataStore: PreferenceStore,
    private val deleteBaggageDetailsUseCase: BaggageTrackerDeleteDataUseCase,
    private val getPnrBaggageDetailsUseCase: BaggageTrackerPNRBaggageDetailsUseCase,
    private val boardingPassUseCaseProvider: BoardingPassDataSource,
    private val flightStatusUseCaseProvider: FlightStatusUseCase,
    private val myTripRepository: MyTripRepository,
    private val renreDorUseCaseProvider: DiningMenuRepository,
    private val loyaltyUseCaseProvider: LazyProvider<LoyaltyUseCaseProvider>

) : MyTripUseCaseProvider {

    /**
     * Legs are handled one after another, each waiting on its route search before the next starts.
     * A null trip or leg list does nothing.
     */
    suspend fun loadFlightMenus(tripsData: TripsData?) {
        tripsData?.legsList?.forEach { leg ->
            if (leg.airlineCode == "AI") {
                val flightMenuRequest = leg.toFlightMenuRequest()
                // Look up routes by flight number and date
                val flightRoutes = renreDorUseCaseProvider.searchFlightRoutes(
                    flightNumber = flightMenuRequest.flightNumber,
                    flightDate = flightMenuRequest.flightDate
                )

                // The flight menu data is fetched and stored only when the search returns no
                // routes.
                if (flightRoutes.isNotEmpty()) {
                    // Only the first route's codes are used, in cabin order; a null list adds
                    // nothing and duplicates are kept. If all four are null, an empty list is
                    // still passed on.
                    val combinedMenuCode = ArrayList<String>().apply {
                        addAll(flightRoutes.firstOrNull()?.firstClassMenuCode.orEmpty())// Priority: 1st Class
                        addAll(flightRoutes.firstOrNull()?.businessClassMenuCode.orEmpty()) // Then Business Class
                        addAll(flightRoutes.firstOrNull()?.premiumEconomyClassMenuCode.orEmpty()) // Then Premium Economy
                        addAll(flightRoutes.firstOrNull()?.economyClassMenuCode.orEmpty()) // Then Economy
                    }
                    collectMenuDetails(combinedMenuCode)
                } else {
                    // No routes found: fetch and store the menu data for this flight
                    fetchAndInsertFlightMenuData(flightMenuRequest)
                }
            }
        }
    }

}
