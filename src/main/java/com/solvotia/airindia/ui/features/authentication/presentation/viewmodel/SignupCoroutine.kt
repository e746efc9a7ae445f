/*
 * Submits the create-account form as one suspending sequence. It first runs at most one pending
 * duplicate check for email and phone and fetches lastSubmittedValue if it is absent. It stops
 * unless both contacts have tokens and neither has an error. Otherwise it builds a SignInPayLoad,
 * turns it into JSON, wraps it with otpPayloadFormatter, and collects the sign-up flow through
 * SignupResponseCollector inside SignupLoadingFilterCollector. Loading is set true at the start
 * and cleared on every exit that returns normally.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.authentication.core.models.SignInPayLoad
import com.google.gson.Gson
import kotlinx.coroutines.launch
import app.auth.signin.FetchPublicKeyCoroutine
import app.auth.signin.SignupLoadingFilterCollector

class SignupCoroutine(
    private val viewModel: CreateAccountViewmodel,
    private val onSuccess: (String, String) -> Unit
) {
    suspend operator fun invoke() {
        viewModel.updateLoading(true)

        val hasEmailToken = viewModel.emailState.value.emailToken.isNullOrBlank().not()
        val hasPhoneToken = viewModel.phoneNumberState.value.phoneNumberToken.isNullOrBlank().not()

        // Both contacts are checked in one call only when neither has a token or an error;
        // otherwise only the phone is checked, or failing that only the email, so at most one
        // check runs per call.
        if (!hasEmailToken && !hasPhoneToken && viewModel.emailState.value.emailError == null && viewModel.phoneNumberState.value.phoneNumberError == null) {
            val emailWaiter = viewModel.checkEmailAndPhoneDuplicate(
                viewModel.emailState.value.email,
                viewModel.phoneNumberState.value.phoneNumber,
                viewModel.phoneNumberState.value.phoneNumberCountryCode
            )
            // await suspends here, so the token and error reads below happen only after the check
            // has completed.
            emailWaiter.await()
        } else if (!hasPhoneToken && viewModel.phoneNumberState.value.phoneNumberError == null) {
            val phoneWaiter = viewModel.checkPhoneDuplicate(
                viewModel.phoneNumberState.value.phoneNumber,
                viewModel.phoneNumberState.value.phoneNumberCountryCode
            )
            phoneWaiter.await()
        } else if (!hasEmailToken && viewModel.emailState.value.emailError == null) {
            val emailWaiter = viewModel.checkEmailDuplicate(viewModel.emailState.value.email)
            emailWaiter.await()
        }

        // If we don't have last submitted value, fetch it first
        if (viewModel.lastSubmittedValue == null) {
            // The fetch is launched in viewModelScope rather than in the caller's coroutine, and
            // join waits for it; if lastSubmittedValue is still null afterwards, the guard below
            // aborts.
            val fetchPublicKeyJob = viewModel.viewModelScope.launch {
                FetchPublicKeyCoroutine(viewModel).invoke()
            }
            fetchPublicKeyJob.join()
        }

        // Verify all validations passed before proceeding
        if (
            viewModel.emailState.value.emailError != null ||
            viewModel.phoneNumberState.value.phoneNumberError != null ||
            viewModel.lastSubmittedValue == null ||
            viewModel.emailState.value.emailToken == null ||
            viewModel.phoneNumberState.value.phoneNumberToken == null
        ) {
            viewModel.updateLoading(false)
            // Email and phone each count as settled once they have a token or an inline error;
            // the alert is shown when the value is missing or either of them is not settled
            val isEmailSettled = viewModel.emailState.value.emailToken != null ||
                                viewModel.emailState.value.emailError != null
            val isPhoneSettled = viewModel.phoneNumberState.value.phoneNumberToken != null ||
                           viewModel.phoneNumberState.value.phoneNumberError != null
            
            // Example: email has an inline error and no token, phone has a token. The submit
            // stops, but both count as settled, so no alert appears and the inline error is left
            // to speak for itself.
            if (viewModel.lastSubmittedValue == null || !isEmailSettled || !isPhoneSettled) {
                viewModel.showContactCustomerCareAlert()
            }
            return
        }

        val formattedDateOfBirth = DateUtils.convertTimestampToString(
            viewModel.dobState.value.dob,
            "yyyy-MM-dd",
            "dd/MM/yyyy"
        )

        // Names are trimmed. A title of "Unspecified" in any case becomes "UNKNOWN", any other
        // title is upper-cased ("mr" becomes "MR"), and a null title stays null.
        val data = SignInPayLoad(
            dob = formattedDateOfBirth,
            consent = viewModel.formState.value.consent,
            phoneNumberCountryCode = viewModel.phoneNumberState.value.phoneNumberCountryCode,
            email = viewModel.emailState.value.email,
            emailOTP = viewModel.emailState.value.emailToken,
            lastName = viewModel.formState.value.lastName.trim(),
            firstName = viewModel.formState.value.firstName.trim(),
            nationalityCode = viewModel.formState.value.nationalityCode,
            phoneNumber = viewModel.phoneNumberState.value.phoneNumber,
            phoneNumberOTP = viewModel.phoneNumberState.value.phoneNumberToken,
            channel = "WEBSITE",
            title = if (viewModel.formState.value.title?.equals("Unspecified", ignoreCase = true) == true) {
                "UNKNOWN"
            } else {
                viewModel.formState.value.title?.uppercase()
            }
        )

        val jsonObject = Gson().toJsonTree(data).asJsonObject
        // If the formatter returns null, loading is cleared and the sign-up ends without any
        // alert; the guard above has already returned when lastSubmittedValue was null.
        val otpPayload = otpPayloadFormatter(
            viewModel.lastSubmittedValue!!,
            jsonObject.toString()
        ) ?: run {
            viewModel.updateLoading(false)
            return
        }

        val signUpResponse = viewModel.authenticationUseCase.authenticationRepository.signUp(otpPayload)

        // Each emission passes through SignupLoadingFilterCollector before reaching
        // SignupResponseCollector; collect returns only when the flow completes, and only then is
        // loading cleared.
        signUpResponse.collect(SignupLoadingFilterCollector(SignupResponseCollector(viewModel, onSuccess)))
        viewModel.updateLoading(false)
    }
}
