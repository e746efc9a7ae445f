/*
 * String callback that ignores its argument and does nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

/** No-op string callback. */
internal object NoOpStringLambda : (String) -> Unit {
    override fun invoke(it: String) {}
}
