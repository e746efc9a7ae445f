/*
 * A single shared no-argument callback whose invocation does nothing and returns Unit.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

internal object MapUIScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
