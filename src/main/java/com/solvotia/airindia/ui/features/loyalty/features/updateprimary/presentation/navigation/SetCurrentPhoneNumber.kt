/*
 * A suspending pass-through that hands the phone number and country code, in that order, to the
 * view model's setCurrentPhoneNumber. Callers must invoke it from a coroutine.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryPhoneViewModel

suspend fun updateCurrentPhoneNumber(
        viewmodel: UpdatePrimaryPhoneViewModel,
        phoneNumber: String,
        countryCode: String,
) {
        viewmodel.setCurrentPhoneNumber(phoneNumber, countryCode)
}
