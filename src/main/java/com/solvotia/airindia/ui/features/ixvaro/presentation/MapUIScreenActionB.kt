/*
 * Stateless singleton callback; invoking it performs no work and returns Unit.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

internal object MapUIScreenActionB : Function0<Unit> {
    override fun invoke() {
        // no-op action
    }
}
