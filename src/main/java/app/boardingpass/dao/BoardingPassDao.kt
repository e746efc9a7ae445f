package app.boardingpass.dao

import androidx.room.Dao
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass

// Room access to the boarding_pass table; BoardingPassDaoImpl is its generated implementation.
@Dao
interface BoardingPassDao {
    fun insertAll(boardingPassPojos: ArrayList<BoardingPass>)
    fun deleteByJourney(journeyId: String)
    suspend fun getJourneyPairs(journeyId: String): List<Pair<String, String>>
    fun getByJourneyId(journeyId: String): BoardingPass?
    fun getByPassIds(ids: List<String>): ArrayList<BoardingPass>
    suspend fun countByJourneyIds(journeyIds: List<String>): Int
    fun getByJourneyIds(ids: List<String>): ArrayList<BoardingPass>
    fun deleteById(id: String): Int

    // The distinct trip reference and passenger surname pairs of the passes stored for a trip.
    suspend fun getOldBoardingPassPnrAndLastName(pnr: String): List<Pair<String, String>> =
        getByJourneyIds(listOf(pnr)).map { it.myTripReference to (it.name?.trim()?.substringAfterLast(' ') ?: "") }.distinct()
}
