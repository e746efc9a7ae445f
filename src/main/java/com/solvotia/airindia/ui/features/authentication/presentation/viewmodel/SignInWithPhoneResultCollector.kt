/*
 * Handles each result of the multi-account phone check. On success with hasMulti true, it records
 * the issue, stops loading and puts an account-issue alert into uiState; the alert's OK button is
 * handled by ClearPhoneAlertOnDismiss. Any other success starts SMS passwordless login, with
 * DismissLoadingAction for success and SignInErrorHandler for failure. On error, it reads
 * resource.message as a JSON ContactDuplicationErrorBody. It then either flags the phone field or
 * shows a server-error alert. Statuses other than SUCCESS and ERROR are ignored.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import android.content.Context
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.authentication.core.models.CheckMultiUserResponse
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationErrorBody
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.auth.signin.ClearPhoneAlertOnDismiss
import app.auth.signin.SignInWithPhoneViewModel

class SignInWithPhoneResultCollector(
    private val viewModel: SignInWithPhoneViewModel,
    private val context: Context,
    private val onError: (String?) -> Unit,
    private val onSuccess: () -> Unit
) : FlowCollector<Resource<CheckMultiUserResponse?>> {
    override suspend fun emit(resource: Resource<CheckMultiUserResponse?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A null response or null hasMulti counts as a single account, so sign-in goes
                // ahead.
                val hasMultiUser = resource.data?.hasMulti ?: false
                if (hasMultiUser) {
                    SignInWithPhoneViewModel.run { viewModel.trackSignInError("User has multiple accounts attached to the phone number") }
                    viewModel.setLoading(false)
                    viewModel.uiState.update {
                        it.copy(
                            alertConfig = AlertConfig(
                                title = R.string.account_issue,
                                message = R.string.duplicate_contact_number_error,
                                positiveButtonText = R.string.ok_text,
                                onPositiveClick = ClearPhoneAlertOnDismiss(viewModel)
                            )
                        )
                    }
                } else {
                    // The country code is as the screen holds it ("+91" by default); startSmsPasswordless sends one '+'.
                    viewModel.oktaManager.startSmsPasswordless(
                        "${viewModel.uiState.value.countryCodeForPhone}${viewModel.uiState.value.phoneNumber}",
                        DismissLoadingAction(onSuccess, viewModel),
                        SignInErrorHandler(viewModel, context, onError)
                    )
                }
            }
            // Loading is cleared before parsing, so the spinner stops whatever the body holds.
            Status.ERROR -> {
                viewModel.setLoading(false)
                // The message may be null or not JSON. Any parse failure gives a null body, which
                // leads to the fixed fallback text and the generic alert below.
                val errorBody = try {
                    val type = object : TypeToken<ContactDuplicationErrorBody>() {}.type
                    Gson().fromJson<ContactDuplicationErrorBody>(resource.message, type)
                } catch (_: Exception) {
                    null
                }
                // The message is chosen in this order: the first errors entry with a non-blank
                // message, then the top-level message, then fixed text. For example, errors
                // [{message ""}, {message "Taken"}] gives "Taken".
                val errorMessage =
                    errorBody?.errors?.firstOrNull { !it.message.isNullOrBlank() }?.message
                        ?: errorBody?.message ?: "Error in fetching multi user details"
                // Tracking happens before the duplicate check, so both branches below are recorded
                // with the same message.
                SignInWithPhoneViewModel.run { viewModel.trackSignInError(errorMessage) }

                // ✅ Check for code 4000 + errors array contains 4219
                val isDuplicateError =
                    errorBody?.code?.uppercase() == "4000" && errorBody.errors?.any { it.code == "4219" } == true
                // The duplicate case shows no dialog and only marks the field. A body whose code
                // is "4000" but has no "4219" entry still gets the generic alert.
                if (isDuplicateError) { // Flag the phone field as in error
                    viewModel.uiState.update { it.copy(phoneNumberError = true) }
                } else {
                    // ✅ Or show generic error dialog
                    viewModel.showAlert(
                        title = R.string.server_error,
                        message = R.string.contactware_dup_mobile_error,
                        navigateUrl = onError,
                    )
                }
            }
            else -> {}
        }
    }
}
