/*
 * Retrieves a trip by travel document id from the trip service, sending the literal "MOBILE"
 * before the ticket request. The request is a public property.
 */
package app.mytrip.repository

import com.solvotia.airindia.ui.features.mytrip.core.models.TripTicketRequest

class RefreshTripDataUsingTicketNumber(
    private val repository: MyTripRepositoryImpl,
    val tripTicketRequest: TripTicketRequest
) {
    suspend operator fun invoke() =
        repository.myTripApiService.retrieveTripByTravelDocId(
            "MOBILE",
            tripTicketRequest
        )

}
