/*
 * Callback taking a String that ignores it and does nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion

object LoyaltyUIInteractorLambda76 : Function1<String, Unit> {
    override fun invoke(it: String): Unit {
        return Unit
    }
}
