package boardingpass.data

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassResponse
import kotlinx.coroutines.flow.Flow

/**
 * The boarding-pass use cases the trips, home and migration code call: fetch a pass, look stored
 * passes up by journey element id, replace and drop stored passes.
 */
interface BoardingPassDataSource {
    suspend fun requestBoardingPass(request: BoardingPassRequest): Flow<Resource<BoardingPassResponse>>
    suspend fun getBoardingPasses(journeyElementIds: List<String>): Boolean
    suspend fun getBoardingPassByPnr(pnr: String)
    suspend fun getBoardingPass(journeyElementId: String): BoardingPass?
    suspend fun updateSeat(journeyElementId: String?)
    suspend fun getBoardingPassFields(pnr: String): List<Pair<String, String>>
    suspend fun sendBoardingPassesByEmail(boardingPasses: ArrayList<BoardingPass>)
    suspend fun saveBoardingPasses(journeyElementIds: List<String>): List<BoardingPass>
}
