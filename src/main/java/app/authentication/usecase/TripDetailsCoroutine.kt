package app.authentication.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TripDetailsCoroutine(private val useCase: AuthenticationUseCase, private val tripId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The member's upcoming trips for this last name are fetched first and handed to
        // refreshTrips, which stores each one; this call returns only when that flow ends.
        useCase.myTripUseCaseProvider.refreshTrips(
            useCase.myTripUseCaseProvider.getUpComingLoyaltyTrips(tripId)
        ).collect(TripDetailsDiscardCollector)
    }

    // Collects the results without using them.
    object TripDetailsDiscardCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) = Unit
    }
}
