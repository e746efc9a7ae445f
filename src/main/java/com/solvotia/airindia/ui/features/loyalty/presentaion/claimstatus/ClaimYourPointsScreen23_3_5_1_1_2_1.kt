/*
 * An empty click handler, used by the search field's icon while no text is entered.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import kotlin.Unit

internal object ClaimYourPointsScreen23_3_5_1_1_2_1 : Function0<Unit> {
    override fun invoke() {
    }
}
