/*
 * Invoking sets the promo code flag to true; ClearPromoCodeAction handles clearing the code
 * separately.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState

internal class ShowPromoCodeAction(
    private val showPromoCode: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showPromoCode.value = true
    }
}
