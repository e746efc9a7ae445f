/*
 * Supplies the pager page count, read from starTabList's size each call.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

internal object UpgradeSeatPagerCount : () -> Int {
    override fun invoke(): Int = starTabList.size
}
