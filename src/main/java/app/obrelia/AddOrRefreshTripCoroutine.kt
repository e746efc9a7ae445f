/*
 * Sends the state's PNR and last name to retrieveTripDetails. A six-character PNR goes in the
 * first slot, and a PNR of any other length goes in the second. Exactly one slot is non-null.
 */
package app.obrelia

internal suspend fun addOrRefreshTrip(myTripViewModel: AddObreLiaViewModel) {
    val loggedInPnr =
        when {
            myTripViewModel.state.value.pnr.length == 6 -> myTripViewModel.state.value.pnr
            else -> null
        }
    val bookedPnr =
        when {
            myTripViewModel.state.value.pnr.length != 6 -> myTripViewModel.state.value.pnr
            else -> null
        }
    myTripViewModel.myTripUseCaseProvider.retrieveTripDetails(
        loggedInPnr,
        bookedPnr,
        myTripViewModel.state.value.lastName,
        null,
    ) {
    }
}
