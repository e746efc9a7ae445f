/*
 * Runs onComplete, then clears the view model's loading flag; if onComplete throws, the flag stays
 * set.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import app.auth.signin.SignInWithPhoneViewModel

class DismissLoadingAction(
    private val onComplete: () -> Unit,
    private val loadingState: SignInWithPhoneViewModel
) : () -> Unit {
    override fun invoke() {
        onComplete()
        loadingState.setLoading(false)
    }
}
