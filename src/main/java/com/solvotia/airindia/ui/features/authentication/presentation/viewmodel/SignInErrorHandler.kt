/*
 * Turns an authentication failure into a UI alert. It stops the loading state, maps the
 * exception's code to an AuthErrorCode and picks title and message resources from it. It then
 * shows the alert with onError as its navigation callback and records the raw code for tracking.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import android.content.Context
import app.validation.AuthErrorCode
import com.solvotia.airindia.R
import com.auth0.android.authentication.AuthenticationException
import app.auth.signin.SignInWithPhoneViewModel

class SignInErrorHandler(
    private val viewModel: SignInWithPhoneViewModel,
    context: Context,
    private val onError: (String?) -> Unit
) : (AuthenticationException) -> Unit {

    override fun invoke(exception: AuthenticationException) {
        viewModel.setLoading(false)

        val authErrorCode = AuthErrorCode.fromCode(exception.getCode())

        // Only MINOR_USER_SIGNUP_DENIED overrides the texts. For every other code both overrides
        // stay null, and the Elvis operators below fall back to that code's own title and message
        // resources.
        val altMessageRes = if (authErrorCode == AuthErrorCode.MINOR_USER_SIGNUP_DENIED) R.string.minor_user_signup_denied_message else null
        val altTitleRes =  if(authErrorCode == AuthErrorCode.MINOR_USER_SIGNUP_DENIED) R.string.sign_in_denied else null

        viewModel.showAlert(
            title = altTitleRes ?: authErrorCode.titleResId,
            message = altMessageRes ?: authErrorCode.messageResId,
            navigateUrl = onError,
            errorCode = authErrorCode
        )

        SignInWithPhoneViewModel.run { viewModel.trackSignInError(exception.getCode()) }
    }
}
