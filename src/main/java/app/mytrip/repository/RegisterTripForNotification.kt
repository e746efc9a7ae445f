/*
 * Registers the device for trip notifications through the trip service, passing the literal
 * "MOBILE" and the registration request supplied at construction.
 */
package app.mytrip.repository

import com.solvotia.airindia.ui.features.mytrip.core.models.RegisterTripRequest

class RegisterTripForNotification(
    private val repository: MyTripRepositoryImpl,
    private val registerTripRequest: RegisterTripRequest
) {
    suspend operator fun invoke() =
        repository.myTripApiService.registerDevice(
            "MOBILE",
            registerTripRequest
        )
}
