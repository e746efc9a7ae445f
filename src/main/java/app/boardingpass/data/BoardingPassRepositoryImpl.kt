/*
 * Connects the boarding-pass feature to two remote APIs, a local DAO and a remote-config flag.
 * Remote fetches for passes and wallet links go through networkBoundResource and return without
 * suspending. Every local read, insert and delete instead suspends and runs its DAO call on
 * Dispatchers.IO, returning the DAO result unchanged. Nothing here stores remote results, so
 * callers must pass fetched passes to saveBoardingPasses themselves.
 */
package app.boardingpass.data

import app.boardingpass.BoardingPassRepository
import app.boardingpass.dao.BoardingPassDao
import app.boardingpass2.BoardingPassApi
import app.boardingpass2.WalletPassApi
import app.trip.dao.TripLegsQueryDao
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BoardingPassRepositoryImpl(
    private val boardingPassDao: BoardingPassDao,
    private val legsDao: TripLegsQueryDao,
    private val boardingPassService: BoardingPassApi,
    private val googleWalletApiService: WalletPassApi,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : BoardingPassRepository {
    override fun getBoardingPass(request: BoardingPassRequest) = networkBoundResource {
            boardingPassService.fetchBoardingPass("YOUR_BOARDING_PASS_API_KEY", request)
    }
    override fun getBoardingPassGoogleWalletUrl(request: GoogleWalletUriRequest) = networkBoundResource {
        googleWalletApiService.fetchGoogleWalletUri(request)
    }



    /**
     * currentDate goes to the DAO as given and is never parsed, so its format must match the one
     * the DAO query compares against.
     */
    override suspend fun getDistinctPnrAndLastNameOfOldBoardingPass(currentDate: String): List<Pair<String, String>> {
        return withContext(Dispatchers.IO) {
            boardingPassDao.getJourneyPairs(currentDate)
        }
    }

    override suspend fun getBoardingPassFromJourneyApiElementId(journeyApiElementId: String): BoardingPass? {
        return withContext(Dispatchers.IO) { boardingPassDao.getByJourneyId(journeyApiElementId) }
    }

    /**
     * Any exception while reading the flag is printed and reported as false. The declared type
     * allows null, but this body only yields true or false.
     */
    override fun isGoogleWalletAvailable(): Boolean? {
       return try {
           firebaseRemoteConfig.getBoolean("enable_google_wallet")
       } catch (exception: Exception) {
           exception.printStackTrace()
           false
       }

    }

    override suspend fun getBoardingPassesFromBoardingPassIds(boardingPassIds: List<String>): List<BoardingPass> {
        return withContext(Dispatchers.IO) {
            boardingPassDao.getByPassIds(boardingPassIds)
        }
    }

    /**
     * The ids are passed to countByJourneyIds. For example, three ids with one stored match give a
     * count of 1 and so true; an empty list gives false whenever the count is 0.
     */
    override suspend fun isBoardingPassAvailable(boardingPassIds: List<String>): Boolean {
        return withContext(Dispatchers.IO) {
            val boardingPassCount = boardingPassDao.countByJourneyIds(boardingPassIds)
            return@withContext boardingPassCount > 0
        }
    }


    /**
     * The whole list is written in one DAO call.
     */
    override suspend fun saveBoardingPasses(boardingPasses: ArrayList<BoardingPass>) {
        return withContext(Dispatchers.IO) {
            boardingPassDao.insertAll(boardingPasses)
        }
    }

    /**
     * This runs the same DAO lookup as retrieveFlightStatus; the return type is inferred from
     * getByJourneyIds.
     */
    override suspend fun retrieveFlightSchedule(originApiCodes: ArrayList<String>) =
        withContext(Dispatchers.IO) {
            boardingPassDao.getByJourneyIds(originApiCodes)
    }

    override suspend fun retrieveFlightStatus(flightStatusIds: List<String>) =
        withContext(Dispatchers.IO) {
            boardingPassDao.getByJourneyIds(flightStatusIds)
        }

    /**
     * A null journeyApiElementId reaches the DAO as an empty string, which matches no row.
     */
    override suspend fun loadWalletPass(journeyApiElementId: String?) {
        // Deletes the stored rows for the journey and returns nothing.
        withContext(Dispatchers.IO) {
            boardingPassDao.deleteByJourney(journeyApiElementId.orEmpty())
        }
    }

    override suspend fun fetchBoardingPassPdf(journeyApiElementId: String) {
        withContext(Dispatchers.IO) {
            // The argument goes to deleteById, so it is matched as a row id rather than through
            // deleteByJourney.
            boardingPassDao.deleteById(journeyApiElementId)
        }
    }
}
