/*
 * Adapts a loading callback into a Boolean function object and forwards each value to it
 * unchanged.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

internal class ShowLoadingAction(
    private val showLoading: (Boolean) -> Unit,
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        showLoading(isLoading)
    }
}
