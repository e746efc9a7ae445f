/*
 * Fetches the journey for the held PNR and last name; CheckInEligibilityCollector turns each
 * result into a Boolean for the caller.
 */
package app.mytrip.usecase

import kotlinx.coroutines.flow.FlowCollector

class CheckInButtonVisibility(
    private val tripRepository: MyTripUseCase,
    private val pnr: String,
    private val lastName: String
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        tripRepository.tripRepository.fetchJourney(pnr, lastName).collect(
            CheckInEligibilityCollector(collector)
        )
    }
}
