/*
 * Callback that sets a shared Compose state flag to true whatever string it receives, so readers
 * of that flag recompose.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.MutableState

class ShowCountryCodeDialogForPhoneAction(
    private val showCountryCodeDialogForPhone: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        showCountryCodeDialogForPhone.value = true
    }
}
