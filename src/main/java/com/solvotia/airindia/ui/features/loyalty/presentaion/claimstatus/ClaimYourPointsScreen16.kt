/*
 * A single-instance zero-argument callback; calling invoke has no effect and returns Unit.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import kotlin.Unit

internal object ClaimYourPointsScreen16: Function0<Unit> {
    override fun invoke() {
    }
}
