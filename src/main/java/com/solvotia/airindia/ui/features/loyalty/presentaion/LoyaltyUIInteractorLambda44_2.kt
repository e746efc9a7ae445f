/*
 * Callback that stores each SignInFailureType it receives into the given MutableState, so readers
 * of that state recompose with the new failure.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion

import androidx.compose.runtime.MutableState

import com.solvotia.airindia.ui.features.authentication.core.models.SignInFailureType

class LoyaltyUIInteractorLambda44_2(
    private val signInFailureTypeDelegate: MutableState<SignInFailureType?>,
) : Function1<SignInFailureType, Unit> {
    override fun invoke(it: SignInFailureType) {
        signInFailureTypeDelegate.value = it
    }
}
