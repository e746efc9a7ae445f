/*
 * Adapts a back-navigation callback into a Function0 that forwards each invocation to it
 * unchanged.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

/**
 * Lambda for back navigation action.
 */
internal class BackNavigationAction(
    private val backNavigation: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        backNavigation()
    }
}
