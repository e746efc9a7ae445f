/*
 * Wraps the login callback as a no-argument function object that forwards each call to it.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

internal class LoginClickAction(
    private val onLoginClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onLoginClick()
    }
}
