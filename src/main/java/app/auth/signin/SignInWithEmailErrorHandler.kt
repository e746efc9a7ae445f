/*
 * Handles a failed e-mail sign-in. It clears loading and maps the exception's code to an
 * AuthErrorCode. An invalid e-mail format only marks the field; any other code opens an alert
 * built from that code's title and message, and both alert buttons reset the view model state.
 * Each failure is also logged to analytics.
 */
package app.auth.signin

import com.solvotia.airindia.R
import analytics.AnalyticsCategory
import analytics.AnalyticsTracker
import com.auth0.android.authentication.AuthenticationException
import app.validation.AuthErrorCode
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import kotlinx.coroutines.flow.update

class SignInWithEmailErrorHandler(
    private val viewModel: SignInWithEmailViewModel,
    private val onNavigate: (String) -> Unit
) : (AuthenticationException) -> Unit {
    override fun invoke(error: AuthenticationException) {
        // Loading goes off first, on every path through this handler.
        viewModel.setLoading(false)
        val errorCode = AuthErrorCode.fromCode(error.getCode())

        viewModel.uiState.update { currentState ->
            if (errorCode == AuthErrorCode.INVALID_EMAIL_FORMAT) {
                currentState.copy(
                    emailError = true
                )
            } else {
                // The positive button calls clearState and then hands the fixed help link to
                // onNavigate; the negative button only calls clearState.
                currentState.copy(
                    alertConfig = AlertConfig(
                        title = errorCode.titleResId,
                        message = errorCode.messageResId,
                        positiveButtonText = R.string.btnContinue,
                        onPositiveClick = {
                            viewModel.clearState()
                            val helpLink = "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
                            onNavigate(helpLink)
                        },
                        negativeButtonText = R.string.btnCancel,
                        onNegativeClick = {
                            viewModel.clearState()
                        }
                    )
                )
            }
        }

        // This logs the exception's message, which may be null, where the OTP resend handler logs
        // the error code.
        val eventMap = mapOf(
            Pair("errorOccured", 1),
            Pair("errorMessage", error.message)
        )
        AnalyticsTracker.trackLinkClick(
            siteSection = AnalyticsCategory.OTHER.name,
            analyticsData = mapOf(Pair("analyticsEvent", eventMap)),
            xdmAdditionalData = mapOf(
                Pair("eventType", ExtensionFunctions.toUpperCaseFirstLetter("errorOccured"))
            ),
            pageName = "Sign In Page - Email",
            buttonName = "Sign In - Email - With - OTP"
        )
    }
}
