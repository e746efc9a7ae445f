/*
 * An object-based no-argument callback that does nothing when invoked.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

internal object MapUIScreenNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
