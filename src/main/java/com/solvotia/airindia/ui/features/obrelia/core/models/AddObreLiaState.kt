/*
 * Holds the PNR and last name input, an error flag for each, isPnrAddInMyTrip (true by default)
 * and whether the proceed button is enabled.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

data class AddObreLiaState(
    var pnr: String = "",
    var lastName: String = "",
    var isPnrAddInMyTrip: Boolean = true,
    var isPnrError: Boolean = false,
    var isLastNameError: Boolean = false,
    var isProceedButtonEnabled: Boolean = false
)
