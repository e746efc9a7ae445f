/*
 * Serves boarding-pass operations by forwarding each data-source call to the boarding-pass
 * repository, and builds trip lists from the MyTrip use case with a destination image for each
 * leg. The repository is the shared source for pass data and wallet availability. The MyTrip use
 * case is resolved from its provider on every trip query, and each trip list then goes through one
 * private mapper that adds images through the app use case. Leg filtering and the wallet-option
 * check combine repository results with simple rules before anything is returned.
 */
package app.airindia.boardingpass

import kotlinx.coroutines.Dispatchers
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassResponse
import app.boardingpass.BoardingPassRepository
import mytrip.MyTripUseCaseProvider
import javax.inject.Provider
import app.usecase2.AppUseCase
import boardingpass.data.BoardingPassDataSource
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriResponse
import com.solvotia.airindia.ui.features.boardingpass.core.models.TripData
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The MyTrip use case is held behind a Provider, so it is fetched only when a trip query runs,
 * never at construction.
 */
class BoardingPassUseCase(
    internal val boardingPassRepository: BoardingPassRepository,
    internal val myTripUseCaseProvider: Provider<MyTripUseCaseProvider>,
    private val appUseCase: AppUseCase
) : BoardingPassDataSource {
    /**
     * The data-source overrides pass their arguments straight to the repository and return its
     * result unchanged, with no mapping, caching or dispatcher switch.
     */
    override suspend fun requestBoardingPass(request: BoardingPassRequest): Flow<Resource<BoardingPassResponse>> = boardingPassRepository.getBoardingPass(request)

    override suspend fun getBoardingPasses(journeyElementIds: List<String>) = boardingPassRepository.isBoardingPassAvailable(journeyElementIds)

    /**
     * The block body makes this return Unit, so any value the repository call yields is dropped.
     */
    override suspend fun getBoardingPassByPnr(pnr: String) {
        boardingPassRepository.fetchBoardingPassPdf(pnr)
    }

    override suspend fun updateSeat(journeyElementId: String?) = boardingPassRepository.loadWalletPass(journeyElementId)

    override suspend fun getBoardingPass(journeyElementId: String) = boardingPassRepository.getBoardingPassFromJourneyApiElementId(journeyElementId)

    override suspend fun getBoardingPassFields(pnr: String) = boardingPassRepository.getDistinctPnrAndLastNameOfOldBoardingPass(pnr)

    override suspend fun sendBoardingPassesByEmail(boardingPasses: ArrayList<BoardingPass>) {
        boardingPassRepository.saveBoardingPasses(boardingPasses)
    }

    override suspend fun saveBoardingPasses(journeyElementIds: List<String>) = boardingPassRepository.retrieveFlightStatus(journeyElementIds)

    /**
     * flowOn moves only the upstream repository work onto Dispatchers.IO; collectors keep their own context.
     */
    suspend fun getBoardingPassGoogleWalletUrl(request: GoogleWalletUriRequest): Flow<Resource<GoogleWalletUriResponse>> =
        boardingPassRepository.getBoardingPassGoogleWalletUrl(request).flowOn(Dispatchers.IO)

    // Keeps only the legs that have a boarding pass for one of their journey element ids.
    suspend fun filterLegsWithBoardingPass(legList: List<Legs>): List<Legs> {
        // Collects the ids of all legs into one list; a leg with a null id list adds nothing, and
        // duplicate ids are kept.
        val journeyElementIdList = arrayListOf<String>().apply {
            legList.forEach { this.addAll(elements = it.journeyElementIds ?: emptyList()) }
        }
        // A single repository call covers the ids of every leg rather than one call per leg.
        val boardingPassList = boardingPassRepository.retrieveFlightSchedule(journeyElementIdList)

        return arrayListOf<Legs>().apply {
            // The loop label lets a leg be added at most once, on its first matching id. Legs keep
            // their input order, and legs with null or empty id lists are left out. For example, a
            // leg with ids A and B against passes for B and C gets no match on A, is added on B,
            // and the loop moves to the next leg.
            loop@ for (leg in legList) {
                val id = leg.journeyElementIds ?: continue
                if (id.isEmpty()) continue
                for (j in id) {
                    // With no passes at all, every id is skipped and the result is empty.
                    if (boardingPassList.isEmpty()) continue
                    for (b in boardingPassList) {
                        if (b.journeyId == j) {
                            add(element = leg)
                            continue@loop
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call resolves a fresh instance from the provider before querying past trips.
     */
    suspend fun getPastTripHavingBoardingPass(pnr: String): List<TripData> =
        myTripUseCaseProvider.get().getPastTrips(pnr = pnr).getTrips()

    suspend fun getPastTripHavingBoardingPassAndJourneyID(journeyID: String): List<TripData> =
        myTripUseCaseProvider.get().getPastTripsByJourneyId(journeyID = journeyID).getTrips()

    /**
     * A null trip list gives an empty list. Each trip costs one destination-image lookup by arrival
     * code, with an empty code when it is null.
     */
    private suspend fun List<Legs>?.getTrips(): List<TripData> {
        // An image lookup is awaited for each leg in turn, so a long list means many sequential
        // calls.
        if (this == null) return emptyList()
        return arrayListOf<TripData>().apply {
            for (trip in this@getTrips) {
                add(
                    TripData(
                        leg = trip,
                        backgroundImageURL = appUseCase.getLandScapeImageFromAirportCode(trip.arrivalCode.orEmpty())
                    )
                )
            }
        }
    }

    suspend fun getUpcomingTripHavingBoardingPass(pnr: String): List<TripData> =
        myTripUseCaseProvider.get().getUpcomingTrips(pnr = pnr).getTrips()

    suspend fun getUpcomingTripHavingBoardingPassAndJourneyID(journeyID: String): List<TripData> =
        myTripUseCaseProvider.get().getUpcomingTripsByJourneyId(journeyID = journeyID).getTrips()

    suspend fun shouldEnableAddToWalletOption(): Boolean {
        // The availability flag must be exactly true; both null and false return false, and in
        // that case the device capability check is never called.
        if (boardingPassRepository.isGoogleWalletAvailable() != true) return false
        return appUseCase.appRepository.isGoogleWalletCapable()
    }
}
