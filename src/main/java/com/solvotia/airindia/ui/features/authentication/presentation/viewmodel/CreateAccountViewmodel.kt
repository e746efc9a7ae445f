package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import analytics.AnalyticsTracker

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth.signin.FetchPublicKeyCoroutine

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateInput
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toUpperCaseFirstLetter
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationErrorBody
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationRequest
import com.solvotia.airindia.ui.features.authentication.presentation.state.AKAMAIState
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.solvotia.airindia.ui.features.authentication.presentation.state.CreateAccountFormState
import com.solvotia.airindia.ui.features.authentication.presentation.state.DobUIState
import com.solvotia.airindia.ui.features.authentication.presentation.state.EmailState
import com.solvotia.airindia.ui.features.authentication.presentation.state.PhoneNumberState

import com.google.gson.Gson

import org.threeten.bp.temporal.ChronoUnit

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import authentication.AuthenticationUseCase
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.authentication.core.models.SignInPayLoad
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing account creation state
 * and validation.
 *
 * This ViewModel:
 * - Holds UI state for form fields, validation errors,
 *   duplicate check status, DOB picker state, and AKAMAI
 *   challenge state
 * - Triggers contact duplication checks (email, phone,
 *   email+phone) via [AuthenticationUseCase]
 * - Starts an initial background job on initialization
 * - Handles loading and error handling for remote API calls
 * - Calculates and provides DOB picker boundaries (min/max
 *   selectable dates based on 18+ eligibility)
 * - Tracks duplicate-check errors in analytics
 *
 * @property authenticationUseCase Use case for authentication
 *   operations such as the duplicate check
 * @property context Context held by the view model
 * @param application Application instance
 */
class CreateAccountViewmodel(internal val authenticationUseCase: AuthenticationUseCase,
    private val context: Context, application: Application,
): ViewModel()
{
    // Handles all form fields and related properties for the create account screen.
    private val _formState = MutableStateFlow(CreateAccountFormState())
    val formState: MutableStateFlow<CreateAccountFormState> = _formState

    // Dedicated email validation state.
    private val _emailState = MutableStateFlow(EmailState())
    val emailState: MutableStateFlow<EmailState> = _emailState

    // Dedicated phone number validation state.
    private val _phoneNumberState = MutableStateFlow(PhoneNumberState())
    val phoneNumberState: MutableStateFlow<PhoneNumberState> = _phoneNumberState


    private val _dobState = MutableStateFlow(DobUIState())
    val dobState: MutableStateFlow<DobUIState> = _dobState

    private val _akamaiState= MutableStateFlow(AKAMAIState())
    val akamaiState: MutableStateFlow<AKAMAIState> = _akamaiState

    /**
     * Keeps one job per check kind so a new combined check can cancel the previous one.
     */
    private var emailAndPhoneValidationJob: Deferred<Unit>? = null

    init
    {
        // This runs in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.async {
            FetchPublicKeyCoroutine(this@CreateAccountViewmodel).run()
        }.start()
        // Calculates DOB picker bounds so the user can only choose dates
        // of birth that make them 18+ years old.
        val currentDate = DateUtils.subtractTimeUnitFromCurrentDate(18, ChronoUnit.YEARS)
        // If the date 18 years back cannot be computed, both the max date and the initial year
        // stay null.
        val maxDateMillis = currentDate?.let {
            DateUtils.convertDateToUtcMillis(DateInput.LocalDateInput(it))
        }

        // Calculate min date (Jan 1, 1900) for the picker
        val minDate = DateUtils.convertDateToUtcMillis(DateInput.YmdInput(1900,1,1))
        // The years run from 1900 up to the year 18 years before today, which is also the year the
        // picker opens on.
        _dobState.update {
            it.copy(
                minimumAgeDateInMillis = minDate,
                maximumAgeDateInMillis = maxDateMillis,
                maximumYear = currentDate?.year,
                minimumYear = 1900
            )
        }
    }

    private var emailValidationJob: Deferred<Unit>? = null

    var lastSubmittedValue: String? = null

    private var phoneValidationJob: Deferred<Unit>? = null

    /**
     * Checks the duplication of the provided email address.
     *
     * This method triggers an asynchronous validation job to verify
     * whether the given email already exists or is duplicated within
     * the system. If an existing validation job is currently active,
     * it is cancelled before starting a new one to prevent redundant
     * or conflicting requests.
     *
     * @param email The email address to be validated for duplication.
     * @return The started validation job.
     */
    private suspend fun checkEmailDuplicate(
        email: String?,
    ): Deferred<Unit>?
    {

        val contact = ContactDuplicationRequest(
            type = "email",
            value = email
        )

        // Only a still-active job is cancelled; a finished one is simply replaced.
        if (emailValidationJob?.isActive == true) {
            emailValidationJob?.cancel()
        }

        // The job is returned so the caller can await the result before reading the email state.
        emailValidationJob = duplicateEmailAndPhoneValidationJob(contact)
        return emailValidationJob
    }


    /**
     * Checks whether the provided email and phone number already exist
     * in the system by triggering a duplication validation request.
     * This function prepares a [ContactDuplicationRequest] with the
     * combined phone dialing code and number, then starts an
     * asynchronous duplicate validation job. If an existing validation
     * job is currently active, it is cancelled before initiating a new one.
     *
     * @param email        The email address to validate.
     * @param dialingCode  The country dialing code associated with the phone number.
     * @param phoneNumber  The phone number to validate.
     * @return The started validation job.
     */
    private suspend fun checkEmailAndPhoneDuplicate(
        email: String,
        dialingCode: String,
        phoneNumber: String,
    ): Deferred<Unit>?
    {
        // Like the phone-only check, the phone value is dialingCode + phone.
        val contact = ContactDuplicationRequest(
            type = "emailAndPhone",
            email = email,
            phone = dialingCode + phoneNumber
        )
        if (emailAndPhoneValidationJob?.isActive == true) {
            emailAndPhoneValidationJob?.cancel()
        }

        emailAndPhoneValidationJob = duplicateEmailAndPhoneValidationJob(contact)
        return emailAndPhoneValidationJob
    }

    /**
     * Checks whether the provided phone number already exists
     * in the system by initiating an asynchronous duplication
     * validation request. The phone number is concatenated with
     * the dialing code before validation. If an active phone
     * validation job exists, it is cancelled before starting
     * a new one to avoid redundant or conflicting API calls.
     *
     * @param phone        The phone number to validate.
     * @param dialingCode  The country dialing code associated
     *                     with the phone number.
     * @return The started validation job.
     */
    private suspend fun checkPhoneDuplicate(
        phone: String,
        dialingCode: String,
    ): Deferred<Unit>?
    {
        // The dialing code comes first. For example, "+91" and "9876543210" give "+919876543210".
        val contact = ContactDuplicationRequest(
            type = "phone",
            value = dialingCode + phone
        )
        if (phoneValidationJob?.isActive == true) {
            phoneValidationJob?.cancel()
        }

        phoneValidationJob = duplicateEmailAndPhoneValidationJob(contact)
        return phoneValidationJob
    }



    /**
     * Updates the loading state of the form.
     *
     * This function marks the form as in a loading
     * state or not, allowing the UI to reflect
     * asynchronous operations in progress.
     *
     * @param isLoading Boolean flag indicating whether
     *                  the form is loading (`true`) or not (`false`).
     */
    private fun updateLoading(isLoading: Boolean)
    {
        // The UI reads the showLoader flag to reflect a call in progress.
        _formState.update {
            it.copy(showLoader = isLoading)
        }
    }
    /**
     * Displays an alert configured to contact customer care.
     *
     * This function updates the form state with a prebuilt alert configuration
     * that includes its messages and action handlers. The UI can observe this
     * state and render the appropriate alert or notification.
     *
     */
    private fun showContactCustomerCareAlert() {
        _formState.update {
            it.copy(
                alertConfig = AlertConfig(
                    title = R.string.aa_contact_error_msg,
                    message = R.string.aa_contact_error_msg_desc,
                    positiveButtonText = R.string.aa_contact_now,
                    onPositiveClick = {
                        clearContactCustomerCareAlert()
                    },
                    negativeButtonText = R.string.aa_maybe_later_critical,
                    onNegativeClick = {
                        clearContactCustomerCareAlert()
                    },
                )
            )
        }
    }

    /**
     * Clears the currently displayed contact customer care alert.
     *
     * This function removes any active alert from the form state,
     * allowing the UI to dismiss the alert dialog or notification.
     */
    fun clearContactCustomerCareAlert() {
        // Setting alertConfig to null is what dismisses the alert.
        _formState.update { state ->
            state.copy(alertConfig = null)
        }
    }

    /**
     * Executes a duplication check for the provided contact information.
     *
     * This function asynchronously triggers a duplication validation request
     * against the contact details (email, phone, or both) and processes
     * the result in the view model scope.
     *
     * @param request The [ContactDuplicationRequest] containing the user's email
     *                address, phone number, or both (depending on the validation type).
     * @return A [Deferred] representing the pending result of the duplication validation check.
     */
    suspend fun duplicateEmailAndPhoneValidationJob(request: ContactDuplicationRequest): Deferred<Unit> {
     // Each call starts a new coroutine in viewModelScope, which is cancelled when the view model
     // is cleared. Callers cancel only the previous job of their own kind, so email, phone and
     // combined checks can run at once and write to the same states.
     return viewModelScope.async {
         authenticationUseCase.authenticationRepository.checkContactDuplication(request)
             .collect { res ->

                 when (res.status) {

                     Status.SUCCESS -> {

                         // Field names are lowercased and null entries or null fields are dropped.
                         // Only "email" and "phone" set a message; other names are ignored. For
                         // example, ["EMAIL", null, "Phone"] marks both fields.
                         if(res.data?.hasError == true)
                         {
                             val errorField = res.data?.errors?.mapNotNull {
                                 it?.field?.lowercase()
                             }
                             errorField?.forEach { str ->
                                 when(str)
                                 {
                                     "email" -> _emailState.update { it.copy(emailError = R.string.aa_email_error_msg) }
                                     "phone" -> _phoneNumberState.update { it.copy(phoneNumberError = R.string.aa_phone_error_msg) }
                                 }
                             }
                         }
                         else
                         {
                             // Each token is stored only when present, so a response without one
                             // keeps the token already in state.
                             res?.data?.emailToken?.let { emailToken ->
                                 _emailState.update { it.copy(emailToken = emailToken) }
                             }
                             res?.data?.phoneToken?.let { phoneToken ->
                                 _phoneNumberState.update { it.copy(phoneNumberToken = phoneToken) }
                             }
                         }

                     }
                     else -> {
                         // The match on the message is exact. The Akamai state is replaced as a
                         // whole, not copied, so any earlier challenge fields are dropped. A
                         // missing challenge header gives an empty context. Processing does not
                         // stop here: the same message is still parsed as an error body below.
                         if (res.message == "Akamai Bot Detected")
                         {
                             _akamaiState.update {
                                 AKAMAIState(
                                     challengeContext = res.headers?.getOrElse("akamai-bm-challenge-context") { "" },
                                     showChallenge = true
                                 )
                             }
                         }
                         // Any parse failure is caught and yields null, so a plain-text message
                         // such as the bot notice gives no field error and no analytics event.
                         val errorResponse = try {
                             // Specific TypeToken for the error body JSON structure
                            val gson = Gson()
                            gson.fromJson<ContactDuplicationErrorBody?>(
                                res.message,
                                DuplicateEmailAndPhoneErrorType().type
                            )
                         } catch (e: Exception) { null }


                         var emailErrorId: Int? = null
                         // "email and phone" marks both fields. A USER_PRESENT code
                         // (case-insensitive) means a duplicate; any other code on these fields,
                         // null included, shows the blocked-domain message.
                         if (errorResponse?.field?.lowercase() == "email" ||
                             errorResponse?.field?.lowercase() == "email and phone") {
                             emailErrorId = if (
                                 errorResponse.code?.uppercase() == "USER_PRESENT") R.string.aa_error_duplicate_email else R.string.aa_email_domain_blocked
                         } else if (errorResponse?.code?.uppercase() == "DOMAIN_BLOCKED") {
                             emailErrorId = R.string.aa_email_domain_blocked
                         }

                         // Phone error (phone or both)
                         var phoneErrorId: Int? = null
                         // This mirrors the email branch. For example, field "Email and Phone"
                         // with code "user_present" sets both duplicate messages.
                         if (errorResponse?.field?.lowercase() == "phone" || errorResponse?.field?.lowercase() == "email and phone") {
                             phoneErrorId = if (
                                 errorResponse.code?.uppercase() == "USER_PRESENT"
                             )

                                 R.string.aa_error_duplicate_phone
                             else
                                 R.string.aa_phone_domain_blocked
                         } else if (errorResponse?.code?.uppercase() == "PHONE_BLOCKED") {
                             phoneErrorId = R.string.aa_phone_domain_blocked
                         }

                         // Only one analytics event is sent per response. A combined request is
                         // tracked whenever the body parsed, even if neither id was set. Otherwise
                         // an email error is tracked in preference to a phone error.
                         if(errorResponse != null && request.type=="emailAndPhone")
                         {
                             trackDuplicateCheckError("Sign Up - Error Duplicate Email And Phone", "Sign Up - Email And Phone Duplicate Check")
                         }
                         else if (emailErrorId != null) {
                             trackDuplicateCheckError(if(emailErrorId == R.string.aa_error_duplicate_email) "Sign Up - Error Duplicate Email" else "Sign Up - Email Blocked", "Sign Up - Email Duplicate Check")
                         } else if (phoneErrorId != null) {
                             trackDuplicateCheckError(if(phoneErrorId == R.string.aa_error_duplicate_phone) "Sign Up - Error Duplicate Phone" else "Sign Up - Phone Blocked", "Sign Up - Phone Duplicate Check")
                         }

                         // Both messages may be set for a combined error. A null id leaves the
                         // existing message untouched.
                         if(emailErrorId != null)
                         {
                             _emailState.update { it.copy(emailError = emailErrorId) }
                         }

                         if(phoneErrorId != null)
                         {
                             _phoneNumberState.update { it.copy(phoneNumberError = phoneErrorId) }
                         }
                     }
                 }
             }
     }
    }

    /**
     * Clears the form's error message.
     *
     * This function updates the form state by removing the existing
     * error message. It can be used when refreshing validation,
     * resetting inputs, or before submitting the form.
     */
    fun clearFormErrors() {
        _formState.update {
            it.copy(
                alertConfig = null
            )
        }
    }


    fun trackDuplicateCheckError(errorMessage : String, screenName : String)
    {
        // The event carries errorOccured = 1 with the message. It is nested under "analyticsEvent"
        // in the additional context.
        val analyticsEvent = mapOf("errorOccured" to 1, "errorMessage" to errorMessage)
        AnalyticsTracker.trackLinkClick(
            analyticsData = mapOf("analyticsEvent" to analyticsEvent),
            pageName = "Sign Up - Create an Account",
            buttonName = screenName,
            xdmAdditionalData = mapOf("eventType" to "errorOccured".toUpperCaseFirstLetter())
        )
    }

    /**
     * Handles every event of the create-account screen. A field loses its error when it is edited
     * and is checked again when it loses focus; a valid email or phone is then checked for
     * duplicates. Submit checks every field, then the duplicates, and asks for confirmation; the
     * confirmation's right button signs up and opens email verification.
     */
    fun onEvent(event: CreateAccountEvent) {
        when (event) {
            is CreateAccountEvent.ShowOrHideNationalitySheet -> _formState.update { it.copy(showNationalitySelection = event.isVisible) }
            is CreateAccountEvent.ShowOrHideTitleSheet -> _formState.update { it.copy(showTitleSheet = event.isVisible) }
            is CreateAccountEvent.ShowOrHideCalenderForDob -> _formState.update { it.copy(showCalender = event.isVisible) }
            is CreateAccountEvent.ShowOrHideCountryCodeSheet -> _formState.update { it.copy(showCountryCodeSheetForPhone = event.isVisible) }
            // The picker's millis are the day's UTC midnight, so the day is read in UTC (west of UTC the
            // device's zone would give the day before).
            is CreateAccountEvent.UpdateDateOfBirth -> _dobState.update {
                it.copy(dob = event.dob?.let { ms -> DateUtils.getDateStringFromMillisecond(ms, "yyyy-MM-dd") }, dobError = null)
            }
            is CreateAccountEvent.UpdateNationality -> _formState.update {
                it.copy(nationality = event.nationality, nationalityCode = event.nationalityCode, nationalityError = null)
            }
            is CreateAccountEvent.UpdateTitle -> _formState.update { it.copy(title = event.title, titleError = null) }
            is CreateAccountEvent.UpdateFirstName -> _formState.update { it.copy(firstName = event.firstName, firstNameError = null) }
            is CreateAccountEvent.UpdateLastName -> _formState.update { it.copy(lastName = event.lastName, lastNameError = null) }
            // A changed number or email needs a new duplicate check, so its token is dropped.
            is CreateAccountEvent.UpdatePhoneNumber -> _phoneNumberState.update {
                it.copy(phoneNumber = event.phoneNumber.filter { c -> c.isDigit() }, phoneNumberError = null, phoneNumberToken = null)
            }
            is CreateAccountEvent.UpdatePhoneNumberCountryCode -> _phoneNumberState.update {
                it.copy(phoneNumberCountryCode = event.countryCode, phoneNumberError = null, phoneNumberToken = null)
            }
            is CreateAccountEvent.UpdateEmail -> _emailState.update { it.copy(email = event.email.trim(), emailError = null, emailToken = null) }
            is CreateAccountEvent.UpdateConsent -> _formState.update { it.copy(consent = event.consent) }
            is CreateAccountEvent.UpdateParentConfirmation -> _dobState.update { it.copy(parentConfirmed = event.parentConfirmed) }
            is CreateAccountEvent.ValidateFirstName -> if (!event.hasFocus) validateFirstName()
            is CreateAccountEvent.ValidateLastName -> if (!event.hasFocus) validateLastName()
            is CreateAccountEvent.ValidatePhoneNumber -> if (!event.hasFocus && validatePhoneNumber()) {
                viewModelScope.launch { checkPhoneDuplicate(_phoneNumberState.value.phoneNumber, _phoneNumberState.value.phoneNumberCountryCode) }
            }
            is CreateAccountEvent.ValidateEmail -> if (!event.hasFocus && validateEmail()) {
                viewModelScope.launch { checkEmailDuplicate(_emailState.value.email) }
            }
            CreateAccountEvent.ClearAlertMessage -> clearFormErrors()
            is CreateAccountEvent.OnSubmitButtonClick -> submit(event.isConnected)
            CreateAccountEvent.ShowNetworkError -> showContactCustomerCareAlert()
            CreateAccountEvent.OnConfirmationAlertLeftButtonClick -> _formState.update { it.copy(showConfirmationAlert = false) }
            is CreateAccountEvent.OnConfirmationAlertRightButtonClick -> {
                _formState.update { it.copy(showConfirmationAlert = false) }
                viewModelScope.launch { signup(event.navigateToEmailVerificationScreen) }
            }
        }
    }

    private fun validateFirstName(): Boolean {
        val valid = app.validation.validateFirstName(_formState.value.firstName, isStrict = true)
        _formState.update { it.copy(firstNameError = if (valid) null else R.string.enter_valid_name) }
        return valid
    }

    private fun validateLastName(): Boolean {
        val valid = app.validation.validateLastName(_formState.value.lastName, isStrict = true)
        _formState.update { it.copy(lastNameError = if (valid) null else R.string.enter_valid_name) }
        return valid
    }

    private fun validateEmail(): Boolean {
        val valid = EMAIL_REGEX.matches(_emailState.value.email)
        if (!valid) _emailState.update { it.copy(emailError = R.string.aa_email_error_msg) }
        return valid
    }

    private fun validatePhoneNumber(): Boolean {
        val valid = PHONE_REGEX.matches(_phoneNumberState.value.phoneNumber)
        if (!valid) _phoneNumberState.update { it.copy(phoneNumberError = R.string.aa_phone_error_msg) }
        return valid
    }

    /**
     * Every field is checked, so all errors show at once. Offline, only the alert shows. The
     * confirmation is asked once both contacts carry a duplicate-check token.
     */
    private fun submit(isConnected: Boolean) {
        val titleValid = !_formState.value.title.isNullOrBlank()
        val dobValid = !_dobState.value.dob.isNullOrBlank()
        _formState.update { it.copy(titleError = if (titleValid) null else R.string.select_title) }
        _dobState.update { it.copy(dobError = if (dobValid) null else R.string.date_of_birth) }
        val results = listOf(validateFirstName(), validateLastName(), validateEmail(), validatePhoneNumber(), titleValid, dobValid)
        if (results.any { !it } || _emailState.value.emailError != null || _phoneNumberState.value.phoneNumberError != null) return
        if (!isConnected) {
            showContactCustomerCareAlert()
            return
        }
        viewModelScope.launch {
            updateLoading(true)
            val email = _emailState.value
            val phone = _phoneNumberState.value
            when {
                email.emailToken == null && phone.phoneNumberToken == null ->
                    checkEmailAndPhoneDuplicate(email.email, phone.phoneNumberCountryCode, phone.phoneNumber)?.await()
                email.emailToken == null -> checkEmailDuplicate(email.email)?.await()
                phone.phoneNumberToken == null -> checkPhoneDuplicate(phone.phoneNumber, phone.phoneNumberCountryCode)?.await()
            }
            updateLoading(false)
            if (_emailState.value.emailError != null || _phoneNumberState.value.phoneNumberError != null) return@launch
            if (_emailState.value.emailToken == null || _phoneNumberState.value.phoneNumberToken == null) {
                showContactCustomerCareAlert()
            } else {
                _formState.update { it.copy(showConfirmationAlert = true) }
            }
        }
    }

    /**
     * Sends the form, encrypted with the fetched public key, and opens email verification with the
     * signed email that the sign-up returns.
     */
    private suspend fun signup(navigateToEmailVerificationScreen: (String, String) -> Unit) {
        updateLoading(true)
        if (lastSubmittedValue.isNullOrBlank() || lastSubmittedValue == "null") {
            FetchPublicKeyCoroutine(this).run()
        }
        val form = _formState.value
        val payload = SignInPayLoad(
            birthDate = _dobState.value.dob,
            consent = form.consent,
            countryCallingCode = _phoneNumberState.value.phoneNumberCountryCode,
            email = _emailState.value.email,
            emailToken = _emailState.value.emailToken,
            enrolmentSource = "MOBILE_APP",
            firstName = form.firstName.trim(),
            lastName = form.lastName.trim(),
            nationality = form.nationalityCode,
            phoneNumber = _phoneNumberState.value.phoneNumber,
            phoneToken = _phoneNumberState.value.phoneNumberToken,
            title = form.title?.uppercase()
        )
        val encrypted = lastSubmittedValue?.let { otpPayloadFormatter(it, Gson().toJson(payload)) }
        if (encrypted == null) {
            updateLoading(false)
            showContactCustomerCareAlert()
            return
        }
        authenticationUseCase.authenticationRepository.signUp(encrypted).collect { res ->
            when (res.status) {
                Status.LOADING -> Unit
                Status.SUCCESS -> {
                    updateLoading(false)
                    val signedEmail = res.data?.signedEmail
                    if (signedEmail != null) navigateToEmailVerificationScreen(_emailState.value.email, signedEmail)
                    else showContactCustomerCareAlert()
                }
                Status.ERROR -> {
                    updateLoading(false)
                    showContactCustomerCareAlert()
                }
            }
        }
    }

    companion object {
        private val EMAIL_REGEX = Regex("^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\\.com)(?!uorak\\.com)(?!.*\\.{2})[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(?:\\.[a-zA-Z]{2,})?$")
        private val PHONE_REGEX = Regex("^[1-9]\\d{6,13}$")
    }
}
