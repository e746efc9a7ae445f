/*
 * A shared no-argument callback object; invoking it performs no work and returns Unit.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

internal object MapUIScreenIdleAction : () -> Unit {
    override fun invoke() = Unit
}
