/*
 * A callback object whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

internal object ClaimYourPointsScreenNoOp : () -> Unit {
    override fun invoke() {
    }
}
