/*
 * Sets the given MutableState to true on every call; nothing here sets it back to false.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.runtime.MutableState

class ShowPassengerListAction(
    private val showPassenegrListBottomSheetDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPassenegrListBottomSheetDelegate.value = true
    }
}
