package app.auth.signin

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.launch

/**
 * Load membership retry callback: does the same as [LoadMembershipAction].
 * On LOADING sets loading true; on SUCCESS tracks and calls [onComplete]; on ERROR with "Unauthorized" sets loading false;
 * otherwise deleteAuthentication and enable resend.
 */
internal class LoadMembershipRetryAction(
    private val viewModel: OtpVerificationViewModel,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each call launches a new coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.authenticationUseCase.performPostLoginActions { resource ->
                when (resource.status) {
                    Status.LOADING -> viewModel.setLoading(true)
                    Status.SUCCESS -> {
                        // Loading is cleared before tracking, so it is already off when onComplete
                        // runs.
                        viewModel.setLoading(false)
                        AnalyticsTracker.trackLinkClick(
                            analyticsData = mapOf(
                                "analyticsEvent" to mapOf(
                                    "signInComplete" to 1
                                )
                            ),
                            includeUserInfo = true,
                            siteSection = AnalyticsCategory.OTHER.name,
                            xdmAdditionalData = hashMapOf("eventType" to "signInComplete"),
                            pageName = "Sign In - EnterOtp - Proceed",
                            buttonName = "Sign In - Enter OTP Screen"
                        )
                        onComplete()
                    }
                    Status.ERROR -> {
                        val message = resource.message
                        // The match is case-sensitive; a null message goes to the else branch.
                        if (message != null && message.contains("Unauthorized", ignoreCase = false)) {
                            viewModel.setLoading(false)
                        } else {
                            // Any other error, including a null message, drops the stored
                            // authentication, clears loading and re-enables resend.
                            viewModel.setLoading(false)
                            viewModel.oktaManager.clearCredentials()
                            viewModel.setResendEnabled(true)
                        }
                    }
                }
            }
        }
    }
}
