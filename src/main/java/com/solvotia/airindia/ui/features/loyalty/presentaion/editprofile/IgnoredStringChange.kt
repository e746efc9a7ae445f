/*
 * A (String) -> Unit that discards every string it receives.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

private object IgnoredStringChange : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
