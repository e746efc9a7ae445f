/*
 * Turns each Resource emitted by the sign-up call into view model state. A SUCCESS that carries
 * signedEmail fires the sign-up-start analytics event and hands signedEmail and the entered email
 * to onSuccess. A SUCCESS with code "409" shows a retry/cancel duplicate-account alert, and any
 * other SUCCESS shows the customer-care alert. Non-success results are first checked for two
 * bot-detection cases, which update akamaiState and stop. All other results parse message as
 * ContactDuplicationErrorBody, track the error text and map its code to field errors, an alert or
 * the customer-care fallback.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import analytics.AnalyticsTracker
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationErrorBody
import com.solvotia.airindia.ui.features.authentication.core.models.ResendEmailResponse
import com.solvotia.airindia.ui.features.authentication.presentation.state.AKAMAIState
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.auth.signin.ClearCustomerCareAlertOnAction
import app.auth.signin.ClearCustomerCareAlertOnCancel
import app.auth.signin.ClearCustomerCareAlertOnClose
import app.auth.signin.ClearCustomerCareAlertOnRetry
import tracking.TrackingParams

class SignupResponseCollector(
    private val viewModel: CreateAccountViewmodel,
    private val onSuccess: (String, String) -> Unit
) : FlowCollector<com.solvotia.airindia.ui.core.data.remote.Resource<ResendEmailResponse>> {
    override suspend fun emit(value: com.solvotia.airindia.ui.core.data.remote.Resource<ResendEmailResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // The code is read from the response data, not from status, so a SUCCESS status
                // can still carry an error.
                if (value.data?.signedEmail != null) {
                    AnalyticsTracker.trackEvent(
                        "Sign Up - Create an Account",
                        "Sign Up - Create - Account - Submit",
                        null,
                        mapOf("analyticsEvent" to mapOf("signUpStart" to 1)),
                        false,
                        null,
                        null,
                        TrackingParams.of("eventType", "signUpStart"),
                        null,
                        null,
                        null
                    )
                    // The !! is backed by the null check above; the email passed is the current
                    // emailState value, not one taken from the response.
                    onSuccess(value.data!!.signedEmail!!, viewModel.emailState.value.email)
                } else if (value.data?.code == "409") {
                    // Falls back to fixed text when the response has no message, so tracking
                    // always gets a non-null string.
                    val errorMessage = value.data?.message ?: "Something went wrong"
                    viewModel.trackDuplicateCheckError(
                        errorMessage = errorMessage,
                        action = "Sign Up - Create - Account - Submit"
                    )

                    // Handle duplicate/conflict errors with CustomerCareAlert
                    viewModel.formState.update {
                        // The alert appears by setting errorAlert in formState; the Retry and
                        // Cancel buttons each get their own action object built from this view
                        // model.
                        it.copy(
                            errorAlert = AlertConfig(
                                title = R.string.there_already_an_account_with_these_details,
                                msg = R.string.contact_support_duplicate_err_msg,
                                btnOneTxt = R.string.retry,
                                actionBtnOne = ClearCustomerCareAlertOnRetry(viewModel),
                                btnTwoTxt = R.string.cancel,
                                actionBtnTwo = ClearCustomerCareAlertOnCancel(viewModel)
                            )
                        )
                    }
                } else {
                    // Reached by any SUCCESS without signedEmail and without code "409", including
                    // one whose data is null.
                    val errorMessage = value.data?.message ?: "Something went wrong"
                    viewModel.trackDuplicateCheckError(
                        errorMessage = errorMessage,
                        action = "Sign Up - Create - Account - Submit"
                    )
                    viewModel.showContactCustomerCareAlert()
                }
            }

            else -> {
                // Elvis binds tighter than ==, so a null message compares as an empty string and
                // matches neither bot-detection case.
                if (value.message ?: "" == "Akamai Bot Detected") {
                    // Handle akamai detection
                    viewModel.akamaiState.update {
                        // The whole state is replaced with a new AKAMAIState rather than copied,
                        // so earlier payload or error text is lost. A missing challenge header
                        // gives an empty payload, and null headers give a null payload.
                        AKAMAIState(
                            akamaiPayload = value.headers?.let { headers ->
                                headers["akamai-bm-challenge-context"] ?: ""
                            },
                            webViewAvailable = true
                        )
                    }
                    return
                } else if (value.message ?: "" == "Forbidden" &&
                    value.headers?.get("akamai-bm-challenge-context").takeIf { challengeContext ->
                        challengeContext.isNullOrBlank().not()
                    } != null
                ) {
                    // Reached only when message is exactly "Forbidden" and the challenge-context
                    // header is non-blank; the user then sees the blocked-request texts and no web
                    // view. A "Forbidden" without that header falls through to the JSON parse
                    // below.
                    viewModel.akamaiState.update {
                        AKAMAIState(
                            errorMessage = viewModel.context.getString(R.string.api_request_has_been_blocked_check_description),
                            errorTitle = viewModel.context.getString(R.string.we_re_still_connecting_you),
                            webViewAvailable = false
                        )
                    }
                    return
                }

                // This parse runs for every other non-success status; the bot-detection branches
                // above return first. A message that is not valid JSON yields null.
                val errorBody = try {
                    Gson().fromJson<ContactDuplicationErrorBody>(
                        value.message ?: "",
                        object : TypeToken<ContactDuplicationErrorBody?>() {
                        }.type
                    )
                } catch (_: Exception) {
                    null
                }

                // Message priority is the first errors entry with a non-blank message, then the
                // top-level message, then fixed text. Example: errors with messages "" and "Bad
                // name" tracks "Bad name"; a failed parse tracks "Something went wrong".
                val errorMessage = errorBody?.errors
                    ?.firstOrNull { !it.message.isNullOrBlank() }
                    ?.message
                    ?: errorBody?.message
                    ?: "Something went wrong"
                // Tracking runs before the code dispatch for every error that gets this far, under
                // the same action label as the SUCCESS-branch errors.
                viewModel.trackDuplicateCheckError(
                    errorMessage = errorMessage,
                    action = "Sign Up - Create - Account - Submit"
                )

                // Codes are compared upper-cased, so "domain_blocked" also matches; a null
                // errorBody or a null code goes to the else branch.
                when (errorBody?.code?.uppercase()) {
                    "DOMAIN_BLOCKED" -> {
                        // Only emailErrorMsgResId is set for this code; no alert is raised.
                        viewModel.emailState.update { state ->
                            state.copy(emailErrorMsgResId = R.string.email_is_not_supported)
                        }
                    }

                    "USER_PRESENT" -> {
                        // Builds a retry/cancel alert whose retry button is bound to
                        // ClearCustomerCareAlertOnClose and cancel button to
                        // ClearCustomerCareAlertOnAction.
                        viewModel.formState.update { state ->
                            state.copy(
                                errorAlert = AlertConfig(
                                    title = R.string.account_verification,
                                    msg = R.string.token_expired_one,
                                    btnOneTxt = R.string.retry,
                                    actionBtnOne = ClearCustomerCareAlertOnClose(viewModel),
                                    btnTwoTxt = R.string.cancel,
                                    actionBtnTwo = ClearCustomerCareAlertOnAction(viewModel)
                                )
                            )
                        }
                    }

                    "PHONE_BLOCKED" -> {
                        viewModel.phoneNumberState.update { state ->
                            state.copy(phoneNumberErrorMsgResId = R.string.phone_number_is_not_supported)
                        }
                    }

                    "4000" -> {
                        // proceed records whether any entry matched a listed field code. Every
                        // matching entry is applied, so one response can flag several fields, and
                        // unlisted codes are skipped. Example: entries "4212" plus an unlisted
                        // code flag only the last name and show no alert. Only unlisted codes, an
                        // empty list or a null list leave proceed false and show the customer-care
                        // alert.
                        var proceed = false
                        errorBody?.errors?.forEach { error ->
                            when (error.code) {
                                "4210" -> {
                                    viewModel.emailState.update { state ->
                                        state.copy(emailErrorMsgResId = R.string.signin_mail_invalid_error)
                                    }
                                    proceed = true
                                }

                                "4212" -> {
                                    viewModel.formState.update { state ->
                                        state.copy(lastNameErrorMsgResId = R.string.last_name_must)
                                    }
                                    proceed = true
                                }

                                "4213" -> {
                                    viewModel.formState.update { state ->
                                        state.copy(firstNameErrorMsgResId = R.string.first_name_must)
                                    }
                                    proceed = true
                                }

                                "4214" -> {
                                    viewModel.dobState.update { state ->
                                        state.copy(dobErrorMsgResId = R.string.date_of_birth_must)
                                    }
                                    proceed = true
                                }

                                "4219" -> {
                                    viewModel.phoneNumberState.update { state ->
                                        state.copy(phoneNumberErrorMsgResId = R.string.enter_valid_phone_number)
                                    }
                                    proceed = true
                                }

                                "4220" -> {
                                    viewModel.formState.update { state ->
                                        state.copy(panErrorMsgResId = R.string.enter_valid_pan_card)
                                    }
                                    proceed = true
                                }

                                "4221" -> {
                                    viewModel.formState.update { state ->
                                        state.copy(passportErrorMsgResId = R.string.enter_valid_passport)
                                    }
                                    proceed = true
                                }
                            }
                        }
                        if (proceed.not()) {
                            viewModel.showContactCustomerCareAlert()
                        }
                    }

                    else -> {
                        // Any other code, including one from an unparsed body, ends in the
                        // customer-care alert after tracking.
                        viewModel.showContactCustomerCareAlert()
                    }
                }
            }
        }
    }
}
