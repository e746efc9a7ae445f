/*
 * Ignores whatever string is passed in; invoking it has no effect.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

private object IgnoredStringChange3 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
