/*
 * A function that takes no arguments and does nothing, used wherever a callback is required.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

internal object UpgradeSeatAITabNoOp : () -> Unit {
    override fun invoke() = Unit
}
