/*
 * Turns each resend result into view-model state: on SUCCESS the response code picks an alert, a
 * toast with the retry count, or the generic error alert, while any other status shows the error
 * alert. Every outcome except a LINK_ACTIVATED code is also reported as a resend error, using the
 * server message or a fallback text. It writes straight into the view model's _state, and the
 * alert buttons it builds call back into the same view model.
 */
package app.auth.signin

import analytics.trackEvent
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.authentication.core.models.ResendEmailResponse
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import analytics.AnalyticsCategory

class ResendResultCollector(private val viewModel: EmailVerificationViewModel) : FlowCollector<Resource<ResendEmailResponse?>> {
    override suspend fun emit(value: Resource<ResendEmailResponse?>) {
        when (value.status) {
            Status.SUCCESS -> {
                // Codes not listed below, including a null code when data is missing, fall to the
                // else branch and show the generic error alert.
                when (value.data?.code) {
                    "ENROLLED" -> viewModel._state.update {
                        it.copy(
                            alertConfig = AlertConfig(
                                title = R.string.verification_email_already_verified_title,
                                message = R.string.verification_email_already_verified,
                                positiveButtonText = R.string.ok,
                                onPositiveClick = ClearEmailStateRetryAction(viewModel),
                                negativeButtonText = R.string.back_to_login,
                                onNegativeClick = ClearEmailStateDismissAction(viewModel)
                            )
                        )
                    }

                    "BAD_REQUEST" -> {
                        viewModel.showErrorAlert()
                    }

                    "OTP_LIMIT_EXCEEDED" -> {
                        // Both buttons of the two limit alerts only reset the state, unlike the
                        // ENROLLED alert, which uses separate retry and dismiss actions.
                        viewModel._state.update {
                            it.copy(
                                alertConfig = AlertConfig(
                                    title = R.string.otp_wrong_6_times_header,
                                    message = R.string.verification_email_reset_limit_reached,
                                    positiveButtonText = R.string.ok,
                                    onPositiveClick = { viewModel.resetState() },
                                    negativeButtonText = R.string.back_to_login,
                                    onNegativeClick = { viewModel.resetState() }
                                )
                            )
                        }
                    }

                    "RESEND_LINK_ATTEMPT_LIMIT_EXCEEDED" -> {
                        viewModel._state.update {
                            it.copy(
                                alertConfig = AlertConfig(
                                    title = R.string.verification_email_already_verified_title,
                                    message = R.string.verification_email_limit_reached,
                                    positiveButtonText = R.string.ok,
                                    onPositiveClick = { viewModel.resetState() },
                                    negativeButtonText = R.string.back_to_login,
                                    onNegativeClick = { viewModel.resetState() }
                                )
                            )
                        }
                    }

                    "LINK_ACTIVATED" -> viewModel._state.update {
                        // data is non-null here because its code matched; the analytics event
                        // fires only for a count of exactly 0, so a null count records nothing but
                        // still stores 0 retries.
                        if (value.data!!.count == 0) {
                            val category = AnalyticsCategory.OTHER
                            trackEvent(
                                "Sign Up - Verification Email Page",
                                "Sign Up - Verification - Resend - Email",
                                null,
                                null
                            )
                        }
                        // Example: count 2 stores numberOfRetries 2 and sets the resend toast,
                        // with no analytics event.
                        it.copy(
                            numberOfRetries = value.data!!.count ?: 0,
                            toastMsg = R.string.verification_email_resend_message
                        )
                    }

                    else -> {
                        viewModel.showErrorAlert()
                    }
                }
                // Runs after the branch above, so error alerts, limit alerts and the ENROLLED
                // alert are all also reported as resend errors.
                if (value.data?.code != "LINK_ACTIVATED")
                    viewModel.trackResendError(value.data?.message ?: "Something went wrong")
            }

            else -> {
                // Any status other than SUCCESS lands here; LOADING is filtered out upstream in
                // resendEmailCoroutine before collecting.
                viewModel.trackResendError(value.message ?: "Something went wrong")
                viewModel.showErrorAlert()
            }
        }
    }
}
