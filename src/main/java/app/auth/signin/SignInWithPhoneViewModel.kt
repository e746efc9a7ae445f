/*
 * Drives the phone-number sign-in screen. UI events enter through onEvent, which edits
 * SignInWithPhoneUIState in a StateFlow, validates the number and, when allowed, launches
 * signInWithPhoneNumberCoroutine in viewModelScope. Alerts live as an AlertConfig in that state
 * and are removed by clearAlert, which the button callbacks and ClearPhoneAlertOnConfirm call.
 * Loading and error flags are plain state fields set by setLoading and validatePhone, and a
 * companion extension reports sign-in errors to AnalyticsTracker.
 */
package app.auth.signin

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.SignInWithPhoneEvent
import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.signInWithPhoneNumberCoroutine
import kotlinx.coroutines.launch
import app.authentication.usecase.AuthenticationUseCase
import app.validation.AuthErrorCode
import app.validation.OktaManager
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.solvotia.airindia.ui.features.authentication.presentation.state.SignInWithPhoneUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

// -------------------- ViewModel --------------------

class SignInWithPhoneViewModel(
    val oktaManager: OktaManager,
    val authenticationUseCase: AuthenticationUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SignInWithPhoneUIState())
    val uiState: MutableStateFlow<SignInWithPhoneUIState> = _uiState

    fun clearAlert() {
        _uiState.update { it.copy(alertConfig = null) }
    }

    /**
     * Both buttons clear the alert first; the positive one then passes a fixed support URL to
     * navigateUrl. Null button ids fall back to the customer-care and cancel texts, and errorCode
     * is carried into the alert as errorType.
     */
    fun showAlert(
        title: Int,
        message: Int,
        navigateUrl: (String) -> Unit,
        secondaryButton: Int? = null,
        primaryButton: Int? = null,
        errorCode: AuthErrorCode? = null
    ) {
        _uiState.update {
            it.copy(
                alertConfig = AlertConfig(
                    title = title,
                    message = message,
                    positiveButtonText = primaryButton ?: R.string.airindia_authentication_contactCustomerCare,
                    onPositiveClick = {
                        clearAlert()
                        navigateUrl("https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB")
                    },
                    negativeButtonText = secondaryButton ?: R.string.airindia_authentication_cancel,
                    onNegativeClick = {
                        clearAlert()
                    },
                    errorType = errorCode
                )
            )
        }
    }



    fun showContactCustomerCareAlert() {
        _uiState.update {
            it.copy(
                alertConfig = AlertConfig(
                    title = R.string.airindia_authentication_somethingWentWrong,
                    message = R.string.airindia_authentication_contactCustomCare,
                    positiveButtonText = R.string.airindia_authentication_ok,
                    onPositiveClick = ClearPhoneAlertOnConfirm(this@SignInWithPhoneViewModel),
                )
            )
        }
    }

    /**
     * The screen's single entry point. A valid number signs in only when connected: the account
     * check runs first, then the SMS code is sent.
     */
    fun onEvent(event: SignInWithPhoneEvent) {
        when (event) {
            is SignInWithPhoneEvent.OnPhoneNumberChanged -> {
                // Keeps digits only, capped at 15: "+91 98765-43210" becomes "919876543210" (12
                // digits), which enables the button. The regex accepts 7 to 14 digits with a
                // non-zero first digit, so a 15-digit entry is stored but leaves the button
                // disabled.
                val value = event.phoneNumber.filter { it.isDigit() }.take(15)
                _uiState.update {
                    it.copy(phoneNumber = value, enableSignInButton = value.matches(Regex("^[1-9]\\d{6,13}$")))
                }
            }
            is SignInWithPhoneEvent.OnCountryCodeChanged ->
                _uiState.update { it.copy(countryCodeForPhone = event.countryCode, showCountryCodeDialogForPhone = false) }
            is SignInWithPhoneEvent.OnCountryPickerVisibilityChanged ->
                _uiState.update { it.copy(showCountryCodeDialogForPhone = event.isVisible) }
            is SignInWithPhoneEvent.OnPhoneNumberErrorUpdate -> validatePhone(allow = event.isFocused, track = false)
            is SignInWithPhoneEvent.OnLoginClick -> {
                // With track set, an empty number counts as an error, so the flag read on the next
                // line reflects this click.
                validatePhone(allow = false, track = true)
                if (_uiState.value.phoneNumberError) return
                // Offline clicks show the customer-care alert and never set loading.
                if (!event.isConnected) {
                    showContactCustomerCareAlert()
                    return
                }
                // Loading is switched on before the coroutine starts; the failure callback turns a
                // null URL into an empty string before handing it to the screen.
                setLoading(true)
                viewModelScope.launch {
                    signInWithPhoneNumberCoroutine(
                        this@SignInWithPhoneViewModel,
                        event.context,
                        { url -> event.onFailureAlertClick(url.orEmpty()) },
                        event.onSuccess
                    )
                }
            }
            is SignInWithPhoneEvent.ShowNetworkError -> showContactCustomerCareAlert()
            is SignInWithPhoneEvent.OnAlertDismissed -> clearAlert()
        }
    }

    fun setLoading(loading: Boolean) {
        _uiState.update { it.copy(isLoading = loading) }
    }

    fun validatePhone(allow: Boolean, track: Boolean) {
        // With allow set there is never an error. Otherwise the rules match the button check,
        // except that an empty number is valid unless track is set: "" is an error only with
        // track, and "0123456" always fails because the first digit must be 1 to 9.
        val isError = if (allow) false
        else {
            val phoneNumber = _uiState.value.phoneNumber
            val regex = Regex("^[1-9]\\d{6,13}$")
            if (track) !phoneNumber.matches(regex)
            else phoneNumber.isNotEmpty() && !phoneNumber.matches(regex)
        }
        _uiState.update { it.copy(phoneNumberError = isError) }
    }

    companion object {
        @JvmStatic
        fun SignInWithPhoneViewModel.trackSignInError(
            errorType: String
        ) {
            AnalyticsTracker.trackLinkClick(
                analyticsData = mapOf("analyticsEvent" to mapOf("errorOccured" to 1, "errorMessage" to errorType)),
                includeUserInfo = false,
                xdmAdditionalData = mapOf("eventType" to with(ExtensionFunctions) { "errorOccured".toUpperCaseFirstLetter() }),
                siteSection = AnalyticsCategory.OTHER.name,
                pageName = "Sign In Page - Mobile",
                buttonName = "Sign In Mobile - With OTP"
            )
        }
    }
}
