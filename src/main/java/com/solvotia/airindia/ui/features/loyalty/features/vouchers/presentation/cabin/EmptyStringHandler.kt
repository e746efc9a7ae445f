package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/**
 * There is one shared instance, since it holds no state.
 */
object EmptyStringHandler : (String) -> Unit {
    // Ignores the given value.
    override fun invoke(value: String) {
    }
}
