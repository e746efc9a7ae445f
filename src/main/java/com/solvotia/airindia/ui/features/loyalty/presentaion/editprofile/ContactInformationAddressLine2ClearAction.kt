/*
 * Clearing the second address line sends an empty string for index 1, and no validity or mandatory
 * checks run afterward.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.internal.Lambda

internal class ContactInformationAddressLine2ClearAction(
    private val events: (EditProfileUIEvents) -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        updateAddressLines(events, "", 1)
    }
}
