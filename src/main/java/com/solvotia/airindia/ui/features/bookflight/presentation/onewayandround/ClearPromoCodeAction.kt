/*
 * Invoking clears the promo code by reporting null to the change callback.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

internal class ClearPromoCodeAction(
    private val onPromoCodeChanged: Function1<String?, Unit>
) : Function0<Unit> {
    override fun invoke() {
        onPromoCodeChanged(null)
    }
}
