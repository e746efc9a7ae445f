package app.mytrip.usecase

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import kotlinx.coroutines.CoroutineScope

internal class BaggageInformationRequest(
    private val myTripUseCase: MyTripUseCase,
    private val name: String?,
    private val lastName: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is requested when name is null or empty. A null lastName is sent as empty.
        if (!name.isNullOrEmpty()) {
            val baggageRequest = GetPnrBaggageDetailsRequest(
                name,
                lastName.orEmpty(),
                true,
                true
            )
            myTripUseCase.baggageDetailsUseCase.execute(baggageRequest)
        }
    }
}
