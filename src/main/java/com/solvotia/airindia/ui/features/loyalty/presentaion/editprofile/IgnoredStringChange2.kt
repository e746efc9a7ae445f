/*
 * Accepts any string and does nothing with it, returning Unit.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

private object IgnoredStringChange2 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
