package app.boardingpass.dao

import androidx.room.Dao
import com.solvotia.airindia.ui.core.helper.AIUtils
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
    suspend fun observeAll(): List<BoardingPass>

    // The distinct trip reference and passenger surname pairs of the stored passes that departed
    // before currentDate (local yyyyMMddHHmmss); the name is stored encrypted as "first last".
    suspend fun getOldBoardingPassPnrAndLastName(currentDate: String): List<Pair<String, String>> =
        observeAll().filter { it.departureDate.orEmpty() < currentDate }
            .map { it.myTripReference to (AIUtils.getDecryptedString(it.name)?.trim()?.substringAfterLast(' ') ?: "") }.distinct()
}
