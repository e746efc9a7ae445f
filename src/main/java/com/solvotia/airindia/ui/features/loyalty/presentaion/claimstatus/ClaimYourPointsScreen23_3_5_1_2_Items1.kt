/*
 * A function that ignores its argument and always returns null, typed as Void?.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

object ClaimYourPointsScreen23_3_5_1_2_Items1: Function1<Any?, Void?> {
    override fun invoke(p1: Any?): Void? = null
}
