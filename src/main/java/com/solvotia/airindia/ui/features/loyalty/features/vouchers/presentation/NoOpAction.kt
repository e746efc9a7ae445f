package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

/**
 * Stateless singleton callable that does nothing, for handlers that need no action.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
