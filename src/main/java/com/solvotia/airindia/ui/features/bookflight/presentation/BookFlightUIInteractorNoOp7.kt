/*
 * Action callback that does nothing when invoked, for a handler slot with no behavior.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

internal object BookFlightUIInteractorNoOp7 : Function0<Unit> {
    override fun invoke() {
        return
    }
}
