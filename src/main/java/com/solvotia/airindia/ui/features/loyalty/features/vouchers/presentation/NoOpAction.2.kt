package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

/**
 * Shared do-nothing callback for slots that require one.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
