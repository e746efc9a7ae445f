/*
 * Binds a fixed index to a callback, so each tab's click reports its own position.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

internal class UpgradeSeatSelectIndexAction(
    private val onUpdatedSelectedIndex: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onUpdatedSelectedIndex.invoke(index)
    }
}
