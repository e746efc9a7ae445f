/*
 * Singleton zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

internal object MapUIScreenActionA : Function0<Unit> {
    override fun invoke() {
        // no-op action
    }
}
