package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import kotlin.jvm.internal.Lambda

internal class ContactInformationAddressLine2Listener(
    private val events: (EditProfileUIEvents) -> Unit,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        updateAddressLines(events, value, 1)
    }
}
