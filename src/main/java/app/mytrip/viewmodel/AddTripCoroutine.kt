/*
 * Passes a trip lookup by PNR, last name and email to the use case's refreshTrips, handing both
 * callbacks through unchanged.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

internal suspend fun MyTripViewModel.addTrip(pnr: String, lastName: String, emailAddress: String, phoneNumber: String, onSuccess: (TripsData) -> Unit, onError: (String) -> Unit) {
        myTripUseCase.refreshTrips(
            pnr, lastName, emailAddress, onSuccess, onError
        )
    }
