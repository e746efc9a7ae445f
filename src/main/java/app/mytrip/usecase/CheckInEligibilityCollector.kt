/*
 * Maps each journey Resource to one Boolean for the downstream collector. The result is true only
 * for a successful result with at least one payload that has journey elements not yet checked in
 * and whose eligibility window contains the current time. Any other status emits false. The
 * current time and both window bounds are parsed with the same yyyyMMddHHmmss pattern, and the
 * bounds pass through DateUtils.convertToUtc first.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.JourneyResponseData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class CheckInEligibilityCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Resource<JourneyResponseData>> {

    override suspend fun emit(value: Resource<JourneyResponseData>) {
        if (value.status == Status.SUCCESS) {
            // Eligible when some not-yet-checked-in journey is inside its check-in window right now
            val isEligible = value.data?.responsePayload
                ?.asSequence()
                ?.filter { it.acceptance?.notCheckedInJourneyElements?.isNotEmpty() == true }
                ?.filter { payload ->
                    val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                    // The current time is read again for each payload, so each payload is compared
                    // against a fresh timestamp.
                    val currentDate = sdf.parse(DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true))
                    val openingDate = payload.acceptanceEligibility?.eligibilityWindow?.openingDateTime
                        ?.let { DateUtils.convertToUtc(it)?.let(sdf::parse) }
                    val closingDate = payload.acceptanceEligibility?.eligibilityWindow?.closingDateTime
                        ?.let { DateUtils.convertToUtc(it)?.let(sdf::parse) }
                    // Both bounds are exclusive: with a window of 10:00 to 12:00, a current time
                    // of exactly 10:00:00 is outside it.
                    payload.acceptanceEligibility?.eligibilityWindow?.openingDateTime != null &&
                            payload.acceptanceEligibility?.eligibilityWindow?.closingDateTime != null &&
                            currentDate != null && openingDate != null &&
                            closingDate != null && currentDate.after(openingDate) &&
                            currentDate.before(closingDate)
                }
                ?.toList()
                ?.isEmpty()
                ?.not()

            // A null here, meaning no data or no payload list, counts as not eligible.
            downstream.emit(isEligible == true)
        } else {
            downstream.emit(false)
        }
    }
}
