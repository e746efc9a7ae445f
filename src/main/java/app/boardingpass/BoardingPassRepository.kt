package app.boardingpass

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassResponse
import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriResponse
import kotlinx.coroutines.flow.Flow

/**
 * Boarding passes: the boarding-pass and wallet services, and the passes stored by journey
 * element id.
 */
interface BoardingPassRepository {
    fun getBoardingPass(request: BoardingPassRequest): Flow<Resource<BoardingPassResponse>>
    fun getBoardingPassGoogleWalletUrl(request: GoogleWalletUriRequest): Flow<Resource<GoogleWalletUriResponse>>
    suspend fun getDistinctPnrAndLastNameOfOldBoardingPass(currentDate: String): List<Pair<String, String>>
    suspend fun getBoardingPassFromJourneyApiElementId(journeyApiElementId: String): BoardingPass?
    /**
     * Boxed Boolean: unboxing it without a null check throws if null is returned.
     */
    fun isGoogleWalletAvailable(): Boolean?
    suspend fun getBoardingPassesFromBoardingPassIds(boardingPassIds: List<String>): List<BoardingPass>
    suspend fun isBoardingPassAvailable(boardingPassIds: List<String>): Boolean
    suspend fun saveBoardingPasses(boardingPasses: ArrayList<BoardingPass>)
    suspend fun retrieveFlightSchedule(originApiCodes: ArrayList<String>): List<BoardingPass>
    suspend fun retrieveFlightStatus(flightStatusIds: List<String>): List<BoardingPass>
    suspend fun loadWalletPass(journeyApiElementId: String?)
    suspend fun fetchBoardingPassPdf(journeyApiElementId: String)
}
