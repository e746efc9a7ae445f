/*
 * Wraps a no-argument callback in a function object whose invoke forwards straight to it, so
 * callers treat it as a plain lambda.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

internal class PositiveButtonAction(
    private val positiveButtonClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        positiveButtonClick.invoke()
    }
}
