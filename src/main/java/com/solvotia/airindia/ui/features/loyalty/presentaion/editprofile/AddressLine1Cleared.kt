/*
 * Handles clearing the first corporate address line, as a callback that takes no argument. It
 * writes "" at index 0 through updateAddressLines. It then sends the same two
 * "corporateAddressLine1" checks as the change handler, reading the address stored in uiState
 * rather than the cleared text.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

    internal class AddressLine1Cleared(
        private val uiState: LoyaltyLandingUiState,
        private val events: Function1<EditProfileUIEvents, Unit>,
    ) : Lambda<Unit>(0), Function0<Unit> {

        override operator fun invoke() {
            // Index 0 targets the first line, and the empty string replaces whatever was there.
            updateAddressLines(events, "", 0)

            checkProfileEditFieldsValid(
                events,
                "corporateAddressLine1",
                uiState.membershipDetailsForProfileEdit.firstOrNull()
                    ?.contact
                    ?.addresses
                    ?.firstOrNull {
                        it.category == "BUSINESS"
                    }
                    ?.lines
                    ?.getOrNull(0)
                    .orEmpty().isCorporateAddressValid()
            )
            checkProfileEditFieldsMandatoryValid(
                events,
                "corporateAddressLine1",
                uiState.membershipDetailsForProfileEdit
                    .firstOrNull()
                    ?.contact
                    ?.addresses
                    ?.firstOrNull {
                        it.category == "BUSINESS"
                    }
                    ?.lines
                    ?.getOrNull(0)
                    .orEmpty().isCorporateAddressValid()
            )
        }
    }
