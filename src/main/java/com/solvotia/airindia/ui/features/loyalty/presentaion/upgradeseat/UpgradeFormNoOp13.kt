/*
 * A function that takes no arguments and does nothing, for callbacks that must be supplied but
 * need no action.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

internal object UpgradeFormNoOp13 : () -> Unit {
    override fun invoke() = Unit
}
