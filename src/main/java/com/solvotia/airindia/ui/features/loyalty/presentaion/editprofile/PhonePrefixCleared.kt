/*
 * Handles clearing the phone prefix. It resets the phone number to "" through updatePhoneNumber
 * and then sends both phone flags again.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

    internal class PhonePrefixCleared (
        private val uiState: LoyaltyLandingUiState,
        private val events: Function1<EditProfileUIEvents, Unit>,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override operator fun invoke() {
            updatePhoneNumber(events, "")
            // The prefix flag is a constant true here and is not derived from any stored calling
            // code.
            checkProfileEditFieldsValid(events, "corporatePhonePrefix", true)

            // The number flag is recomputed from the number just reset.
            checkProfileEditFieldsValid(
                events,
                "corporatePhone",
                "".isPhoneNumberValid()
            )
        }
    }
