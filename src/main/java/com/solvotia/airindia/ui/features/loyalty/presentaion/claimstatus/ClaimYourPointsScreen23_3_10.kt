/*
 * A single-instance (String) -> Unit handler that discards the string it receives.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import kotlin.Unit

internal object ClaimYourPointsScreen23_3_10: Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
