/*
 * Collects loyalty trip results into a reference owned by the caller. On success, the payload's
 * trip list is written to loyaltyTrips.element, which the caller can read after collection. Any
 * other status is logged, and the reference is left as it was.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.Logger
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.LoyaltyTripData
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.LoyaltyTripResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LoyaltyTripCollector(
    private val loyaltyTrips: Ref.ObjectRef<ArrayList<LoyaltyTripData>?>,
    private val trips: List<MyTrips>
) : FlowCollector<Resource<LoyaltyTripResponse>> {

    override suspend fun emit(value: Resource<LoyaltyTripResponse>) {
        if (value.status == Status.SUCCESS) {
            val loyaltyTripData = value.data?.responsePayload?.loyaltyTripDataList
            // A missing payload or list writes null, replacing any list stored by an earlier
            // emission.
            loyaltyTrips.element = loyaltyTripData
            
            if (loyaltyTripData != null) {
                // Loyalty trips whose PNR differs from at least one trip reference; the result is not used
                 val filtered = loyaltyTripData.filter { loyalTrip ->
                    trips.any { trip ->
                        trip.reference.uppercase() != loyalTrip?.pnr?.uppercase().orEmpty()
                    }
                }
            }
        } else {
            Logger.error("Error", "Loyalty Trip API Failed")
        }
    }
}
