/*
 * Wraps an optional confirm callback as a no-argument function, calling it when present and doing
 * nothing when it is null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

class ConfirmClickAction(
    private val confirmAndSentOTP: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val callback: (() -> Unit)? = this.confirmAndSentOTP
        if (callback != null) {
            callback.invoke()
        }
    }
}
