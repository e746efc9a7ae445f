package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

internal class UpdatePagerStateAction(
    private val updatePagerState: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // A null callback makes this action do nothing.
        updatePagerState?.invoke()
    }
}
