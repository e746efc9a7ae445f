/*
 * A shared zero-argument callback whose invocation has no effect.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

private object PartnersScreenNoOp : () -> Unit {
    override operator fun invoke() {
    }
}
