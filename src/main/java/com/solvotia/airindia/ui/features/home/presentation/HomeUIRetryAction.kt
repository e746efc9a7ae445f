/*
 * Adapts an injected retry callback to a no-argument function, calling it once per invocation.
 */
package com.solvotia.airindia.ui.features.home.presentation

class HomeUIRetryAction(
    private val retryCall: () -> Unit
) : () -> Unit {

    override fun invoke() {
        retryCall()
    }
}
