/*
 * Handles edits to the first line of the corporate address. It passes the typed text to
 * updateAddressLines at index 0. It then sends two checks keyed "corporateAddressLine1", and both
 * are computed from the address already held in uiState, not from the typed value.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

    internal class AddressLine1Changed(
        private val uiState: LoyaltyLandingUiState,
        private val events: Function1<EditProfileUIEvents, Unit>,
    ) : Lambda<Unit>(1), Function1<String, Unit> {

        override operator fun invoke(value: String) {
            updateAddressLines(events, value, 0)

            checkProfileEditFieldsValid(
                events,
                "corporateAddressLine1",
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.firstOrNull { it.category == "BUSINESS" }?.lines?.getOrNull(0).orEmpty().isCorporateAddressValid()
            )
            checkProfileEditFieldsMandatoryValid(
                events,
                "corporateAddressLine1",
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.firstOrNull { it.category == "BUSINESS" }?.lines?.getOrNull(0).orEmpty().isCorporateAddressValid()
            )
        }
    }
