/*
 * A no-argument callback that does nothing when invoked.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion

object LoyaltyUIInteractorLambda4 : Function0<Unit> {
    override fun invoke(): Unit {
        return Unit
    }
}
