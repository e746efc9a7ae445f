/*
 * Wraps an optional callback as a non-null action; when updatePagerState is null, invoking it does
 * nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

internal class UpdatePagerStateAction(
    private val updatePagerState: (() -> Unit)?
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        updatePagerState?.invoke()
    }
}
