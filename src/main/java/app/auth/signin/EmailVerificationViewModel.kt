/*
 * Holds the alert state for the email verification screen and sends its analytics events. One
 * MutableStateFlow carries EmailVerificationState, and every change replaces it with a copy.
 * showErrorAlert puts an AlertConfig into that state, and resetState takes it out again. Analytics
 * fire once when the view model is built, then each time trackResendError is called.
 */
package app.auth.signin

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import android.content.Context
import androidx.lifecycle.ViewModel
import app.authentication.usecase.AuthenticationUseCase
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.solvotia.airindia.ui.features.authentication.presentation.state.EmailVerificationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class EmailVerificationViewModel (
    val authenticationUseCase: AuthenticationUseCase,
    context: Context
) : ViewModel()
{
    /**
     * _state and stateFlow are the same instance, so a write through either one reaches every
     * collector of both.
     */
    val _state = MutableStateFlow(EmailVerificationState())
    val stateFlow:MutableStateFlow<EmailVerificationState> = _state

    init {
        // Runs once per instance and records the verification-email page load without user info.
        AnalyticsTracker.trackLinkClick(
            analyticsData = mapOf(
                "analyticsEvent" to mapOf(
                    "loyaltyMiddleEvent" to 1
                )
            ),
            includeUserInfo = false,
            siteSection = AnalyticsCategory.OTHER.name,
            xdmAdditionalData = hashMapOf("eventType" to "loyaltyMiddleEvent"),
            pageName = "Sign Up - Verification - Email - Sent - Page - Load",
            buttonName = "Sign Up - Verification Email Page"
        )
    }

    internal fun resetState() {
        // copy keeps every other field of the state, so only alertConfig is cleared.
        _state.update {
            it.copy(
                alertConfig = null
            )
        }
    }
    fun showErrorAlert() {
        // The dismiss button runs ClearEmailStateRetryAction, which calls resetState and so
        // removes this same alert.
        _state.update {
            it.copy(
                alertConfig = AlertConfig(
                    title = R.string.general_error_title,
                    message = R.string.something_went_wrong,
                    positiveButtonText = R.string.dismiss,
                    onPositiveClick = ClearEmailStateRetryAction(this)
                )
            )
        }
    }

    fun trackResendError(errorMessage:String) {
        // errorMessage goes into analyticsData unchanged, and user info is left out.
        AnalyticsTracker.trackLinkClick(
            analyticsData = mapOf(
                "analyticsEvent" to mapOf(
                    "errorOccured" to 1,
                    "errorMessage" to errorMessage
                )
            ),
            includeUserInfo = false,
            siteSection = AnalyticsCategory.OTHER.name,
            xdmAdditionalData = hashMapOf(
                "eventType" to with(ExtensionFunctions) { "errorOccured".toUpperCaseFirstLetter() }
            ),
            pageName = "Sign Up - Verification - Resend - Email",
            buttonName = "Sign Up - Verification Email Page"
        )
    }
}
