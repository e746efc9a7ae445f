/*
 * Wraps a no-argument callback in a function object whose invoke forwards straight to it, so
 * callers treat it as a plain lambda.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

internal class NegativeButtonAction(
    private val negativeButtonClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        negativeButtonClick.invoke()
    }
}
