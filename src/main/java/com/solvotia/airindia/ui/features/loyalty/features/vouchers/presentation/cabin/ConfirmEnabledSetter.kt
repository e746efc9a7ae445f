/*
 * Writes each Boolean it receives into the given MutableState, so the latest call decides the
 * stored enabled flag.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.runtime.MutableState

class ConfirmEnabledSetter(
    private val isConfirmEnabledDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        isConfirmEnabledDelegate.value = enabled
    }
}
