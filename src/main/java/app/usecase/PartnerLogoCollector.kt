/*
 * Writes partner airline logo paths into an existing schedule when the code-share response
 * succeeds. Each flight is matched against the returned items, and its path is set from the first
 * match. Any other status, and flights with no match, leave the schedule untouched.
 */
package app.usecase

import com.solvotia.airindia.ui.core.data.models.codeshare.CodeShareListResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules
import kotlinx.coroutines.flow.FlowCollector

class PartnerLogoCollector<T>(val flightSchedules: FlightSchedules): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Resource makes this cast throw ClassCastException.
        if( (value as Resource<*>).status == Status.SUCCESS) {
            (value.data as? CodeShareListResponse)?.data?.codeshareList?.items?.let { codeShareUIs ->
                flightSchedules.data?.orEmpty()?.forEach { portraitDatum ->
                    portraitDatum?.flights?.orEmpty()?.forEach { flight ->
                        // Match on the operating carrier, or on the marketing carrier when it is not "AI"
                        val codeShare = codeShareUIs.firstOrNull { codeshare ->
                            (flight?.airCraftOperatorCode == codeshare?.partnerCode ||
                                    (flight?.carrierCode != "AI" && codeshare?.partnerCode == flight?.carrierCode))
                        }
                        // Only the first matching item is used. A matched item with no logo sets
                        // the path to null.
                        codeShare?.let { code ->
                            flight?.path = code.partnerAirlineLogo?.path
                        }
                    }
                }
            }
        }
    }
}
