/*
 * Sends a prepared loyalty trip request to the loyalty PNR service and returns the response as-is.
 */
package app.mytrip.repository

import com.solvotia.airindia.ui.features.mytrip.core.models.LoyaltyTripRequest

class LoyaltyTrips(
    private val repository: MyTripRepositoryImpl,
    private val request: LoyaltyTripRequest
) {
    suspend operator fun invoke() =
        repository.loyaltyPNRApiService.loyaltyTrip(
            request
        )

}
