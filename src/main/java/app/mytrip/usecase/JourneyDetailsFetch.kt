package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.JourneyResponseData
import kotlinx.coroutines.flow.FlowCollector

class JourneyDetailsFetch(
    private val useCase: MyTripUseCase,
    private val journeyDate: String,
    private val encryptedLastName: String,
    private val pnr: String
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<JourneyResponseData>>) {
        val currentDateFormatted =
            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
        val twoDaysBeforeFormatted =
            DateUtils.subtractOrAddDaysFromDate(journeyDate, -2, "yyyyMMddHHmmss")

        // The journey API is only called once the journey is at most two days away
        if (twoDaysBeforeFormatted.compareTo(currentDateFormatted) >= 0) {
            collector.emit(Resource.error("Time constraint not met to call journey api", null))
            return
        }

        // A failed decryption falls back to an empty last name, and the API is still called.
        val lastName = AIUtils.getDecryptedString(encryptedLastName) ?: ""

        useCase.tripRepository.fetchJourney(pnr, lastName)
            .collect(JourneyDetailsCollector(collector))
    }
}
