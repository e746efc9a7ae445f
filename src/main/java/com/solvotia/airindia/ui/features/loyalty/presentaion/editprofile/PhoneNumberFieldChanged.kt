/*
 * Handles edits to the corporate phone number. updatePhoneNumber receives the text, and then two
 * flags are sent: one for the prefix and one for the number itself. Unlike the address and company
 * handlers, it makes no mandatory-field call.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

    internal class PhoneNumberFieldChanged(
        private val uiState: LoyaltyLandingUiState,
        private val events: Function1<EditProfileUIEvents, Unit>,
    ) : Lambda<Unit>(1), Function1<String, Unit> {

        override operator fun invoke(value: String) {
            updatePhoneNumber(events, value)
            // The prefix flag is true only when the first BUSINESS phone in uiState has a
            // non-empty countryCallingCode. A null anywhere in the chain, or "", gives false.
            checkProfileEditFieldsValid(
                events,
                "corporatePhonePrefix",
                uiState.membershipDetailsForProfileEdit
                    .firstOrNull()
                    ?.contact?.phones
                    ?.firstOrNull {
                        it.category ==
                                "BUSINESS"
                    }
                    ?.countryCallingCode
                    .isNullOrEmpty().not()
            )
            // The typed value goes to isPhoneNumberValid.
            checkProfileEditFieldsValid(
                events,
                "corporatePhone",
                value.isPhoneNumberValid()
            )
        }
    }
