package app.authentication.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TripDetailsCoroutine(private val useCase: AuthenticationUseCase, private val tripId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // getTripDetails runs first and its result is handed to observeTripDetails; this call
        // returns only when that flow ends.
        useCase.myTripUseCaseProvider.observeTripDetails(
            useCase.myTripUseCaseProvider.getTripDetails(tripId)
        ).collect(TripDetailsDiscardCollector)
    }

    // Collects the results without using them.
    object TripDetailsDiscardCollector : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) = Unit
    }
}
