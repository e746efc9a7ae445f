package app.mytrip.usecase

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest

internal class BaggageInformationRequest(
    private val myTripUseCase: MyTripUseCase,
    private val name: String?,
    private val lastName: String?
) {
    suspend operator fun invoke() {
        // Nothing is requested when name is null or empty. lastName may be null and is passed
        // through unchanged.
        if (!name.isNullOrEmpty()) {
            val baggageRequest = GetPnrBaggageDetailsRequest(
                name,
                lastName,
                true,
                true
            )
            myTripUseCase.baggageDetailsUseCase.execute(baggageRequest)
        }
    }
}
