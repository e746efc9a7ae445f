/*
 * Wraps an optional cancel callback as a no-argument function; invoking it calls the callback only
 * when one was given.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

class CancelClickAction(
    private val onCancelClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val callback: (() -> Unit)? = this.onCancelClick
        if (callback != null) {
            callback.invoke()
        }
    }
}
