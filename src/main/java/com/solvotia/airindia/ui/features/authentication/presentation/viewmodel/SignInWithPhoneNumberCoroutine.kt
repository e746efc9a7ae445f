/*
 * Asks the repository whether the phone number held in the view model's UI state is linked to more
 * than one account. Every emitted result goes to a SignInWithPhoneResultCollector, which shows an
 * alert or starts SMS sign-in. The function suspends until the checkMultiUser flow completes, so
 * it must run inside a coroutine.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import android.content.Context
import com.solvotia.airindia.ui.features.authentication.core.models.CheckMultiUserRequest
import app.auth.signin.SignInWithPhoneViewModel

suspend fun signInWithPhoneNumberCoroutine(
    viewModel: SignInWithPhoneViewModel,
    context: Context,
    onError: (String?) -> Unit,
    onSuccess: () -> Unit
) {
    // Sent with one leading '+', e.g. country code "+91" (or 91) and 9876543210 give "+919876543210".
    val checkMultiUserRequest = CheckMultiUserRequest(
        "+${viewModel.uiState.value.countryCodeForPhone.removePrefix("+")}" +
            viewModel.uiState.value.phoneNumber
    )
    viewModel.authenticationUseCase.authenticationRepository.checkMultiUser(checkMultiUserRequest)
        .collect(
            SignInWithPhoneResultCollector(
                viewModel = viewModel,
                context = context,
                onError = onError,
                onSuccess = onSuccess
            )
        )
}
