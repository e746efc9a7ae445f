/*
 * Collects a minor's enrolment details, checks them and hands them to the email-verification step.
 * Field edits and focus changes arrive as events in onEvent, which clean and check each value and
 * write the result into four state flows: the main form, email, phone and date of birth. When
 * email or phone fields lose focus, a duplicate-contact check starts, and each Deferred is kept so
 * a newer check can cancel an older one still running. sendEmailOtp runs any pending checks and
 * ensures a public key exists. Only then does it serialise the form for the next screen, or show
 * an alert.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

import android.content.Context

import app.validation.sanitizeName
import app.validation.validateFirstName
import app.validation.validateLastName

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.startsWithText
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationRequest
import com.solvotia.airindia.ui.features.authentication.presentation.state.AKAMAIState
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.AddMinorData
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.CreateMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.CreateMinorAccountFormState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.DobUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.EmailState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.PhoneNumberState

import java.util.Calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

/**
 * Holds the enrolment form state for the lifetime of the screen. Values are prefilled from the
 * stored membership record, and the duplicate-check jobs and the public key are shared between
 * onEvent and sendEmailOtp.
 */
class MinorViewModel(
    private val minorCreateUseCase: MinorEnrollmentOtpUseCase,
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    internal val context:Context
): ViewModel() {

    /**
     * Main form: title, names, nationality, consent, the parent's phone, sheet and calendar
     * visibility, the loader flag and the alert config.
     */
    private val _uiState = MutableStateFlow(CreateMinorAccountFormState())
    val uiState: StateFlow<CreateMinorAccountFormState> = _uiState
    /**
     * Email, its error id and emailToken live apart from the main form so the email field and its
     * duplicate check can update on their own.
     */
    internal val _emailState : MutableStateFlow<EmailState> = MutableStateFlow(EmailState())
    val emailState: StateFlow<EmailState> = _emailState
    /**
     * Phone number, country code, error id and phoneNumberToken, filled by typing or by
     * setParentPhoneNumber.
     */
    internal val _phoneNumberState : MutableStateFlow<PhoneNumberState> = MutableStateFlow(PhoneNumberState())
    val phoneNumberState: StateFlow<PhoneNumberState> = _phoneNumberState
    /**
     * Date of birth as a dd/MM/yyyy string, plus the selectable date and year limits set by
     * calculateDateLimits.
     */
    private val _dobState: MutableStateFlow<DobUIState> = MutableStateFlow(DobUIState())
    val dobState: StateFlow<DobUIState> = _dobState
    internal val _akamaiState = MutableStateFlow(AKAMAIState())
    val akamaiState: StateFlow<AKAMAIState> = _akamaiState
    /**
     * sendEmailOtp treats null as "not fetched yet": it awaits getPublicKey and will not proceed
     * while this is still null.
     */
    var publicKey: String? = null
    /**
     * Each of these jobs holds the latest duplicate check of one kind, so a new request of the
     * same kind can cancel a previous one that is still active.
     */
    private var emailDuplicationJob: Deferred<Unit>? = null
    private var phoneNumberDuplicateJob: Deferred<Unit>? = null
    private var emailAndPhoneDuplicateJob: Deferred<Unit>? = null

    /**
     * Date limits are set first so the picker has bounds. The membership collection is launched to
     * prefill contact fields, and the public key request starts at once.
     */
    init {
        calculateDateLimits()
        getMemberShipData()
        getPublicKey().start()
    }

    /**
     * Only mutates state and starts coroutines; nothing here returns a result to the caller.
     */
    fun onEvent(event: CreateMinorAccountEvent){
        when(event){
            is CreateMinorAccountEvent.OnSubmitButtonClick -> {
                TODO()
            }
            is CreateMinorAccountEvent.ShowOrHideCountryCodeSheet -> {
                // Each of these visibility events just stores the flag the UI sent; the screen
                // decides when to open or close a sheet.
                _uiState.update {
                    it.copy(showCountryCodeSheetForPhone = event.isVisible)
                }
            }
            is CreateMinorAccountEvent.ShowOrHideCalenderForDob ->{
                _uiState.update {it.copy(showCalender = event.isVisible)}
            }
            is CreateMinorAccountEvent.ShowOrHideNationalitySheet ->{
                _uiState.update {it.copy(showNationalitySelection = event.isVisible)}
            }
            is CreateMinorAccountEvent.ShowOrHideTitleSheet ->{
                _uiState.update {it.copy(showTitleSheet = event.isVisible)}
            }
            is CreateMinorAccountEvent.UpdateTitle ->{
                // The old error is cleared before validateTitle runs, because validateTitle only
                // ever sets an error and never removes one.
                _uiState.update { it.copy(title = event.title, titleError = null) }
                validateTitle()
            }
            is CreateMinorAccountEvent.UpdateFirstName ->{
                // The name is sanitised first, so the value stored below is the cleaned form, not
                // the raw keystrokes.
                val firstName = sanitizeName(event.firstName)
                val isValidFirstName = validateFirstName(firstName, isStrict = true)

                // Both branches give the same result: an error id whenever the strict check fails,
                // blank input included.
                val errorId = when{
                    firstName.isNotBlank() -> {
                        if (!isValidFirstName) R.string.first_name_error_message else null
                    }
                    else ->{
                        if (!isValidFirstName) R.string.first_name_error_message else null
                    }
                }

                _uiState.update {
                    it.copy(
                        firstName = firstName,
                        firstNameError = errorId
                    )
                }
                // The title is rechecked here too, so a missing title is flagged as soon as the
                // user starts typing a first name.
                validateTitle()
            }

            is CreateMinorAccountEvent.UpdateLastName ->{
                val lastName = sanitizeName(event.lastName)

                // A non-blank name keeps whatever lastNameError already exists; only clearing the
                // field removes the error. The real check runs on ValidateLastName.
                if (lastName.isNotBlank()) {
                    _uiState.update {
                        it.copy(
                            lastName = lastName
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            lastName = lastName,
                            lastNameError = null
                        )
                    }
                }
            }
            is CreateMinorAccountEvent.UpdateNationality -> {
                _uiState.update {
                    it.copy(
                        nationality = event.nationality,
                        nationalityCode = event.nationalityCode
                    )
                }
            }
            is CreateMinorAccountEvent.UpdateDateOfBirth ->{
                // A null date is ignored. Otherwise the picker's UTC millis are formatted as
                // dd/MM/yyyy, the same format sendEmailOtp parses back later.
                event.dob?.let { dob ->
                    val formattedDate = DateUtils.formatUtcMillisToLocalDate(dob, "dd/MM/yyyy")
                    _dobState.update { it.copy(dob = formattedDate, dobError = null) }

                }
            }
            is CreateMinorAccountEvent.UpdateEmail -> {
                // 1) keep only allowed chars
                val allowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.@_-+"
                val filtered = buildString { event.email.forEach { ch -> if (ch in allowed) append(ch) } }

                // 2) hard cap to 96 (trim anything beyond immediately)
                val emailValue = filtered.take(96)

                // 3) simple validation on the (possibly trimmed) value
                val isEmailValid = emailValue.matches(Regex("""^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\.com)(?!uorak\.com)(?!.*\.{2})[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}(?:\.[a-zA-Z]{2,})?$"""))

                // Unlike the focus-loss check, this treats an empty value as an error, because the
                // regex cannot match an empty string.
                val errorId = when {
                    emailValue.isNotBlank() -> {
                        if (!isEmailValid) R.string.email_error_message else null
                    }
                    else -> {
                        if (!isEmailValid) R.string.email_error_message else null
                    }
                }

                _emailState.update {
                    it.copy(
                        email = emailValue,
                        emailError = errorId
                    )
                }
            }

            is CreateMinorAccountEvent.UpdatePhoneNumberCountryCode ->{
                // The code is stored as given; the '+' prefix is only added in
                // setParentPhoneNumber.
                _phoneNumberState.update { it.copy(phoneNumberCountryCode = event.countryCode) }
            }
            is CreateMinorAccountEvent.UpdatePhoneNumber ->{
                // Only digits survive, so "(987) 654-3210" becomes "9876543210".
                val raw = buildString { event.phoneNumber.forEach { ch -> if (ch.isDigit()) append(ch) } }

                // The cap matches the regex upper bound: 14 digits in all.
                val phoneNumberValue = raw.take(14)

                // The number must start with 1–9 and have 7 to 14 digits. "9876543210" (10 digits)
                // passes, while "0123456" fails on its leading zero.
                val isPhoneNumberValid = phoneNumberValue.matches(Regex("""^[1-9]\d{6,13}$"""))

                val errorId = when{
                    phoneNumberValue.isNotBlank() -> if(!isPhoneNumberValid ) R.string.phone_number_error_message else null
                    else -> if(!isPhoneNumberValid ) R.string.phone_number_error_message else null
                }

                _phoneNumberState.update {
                    it.copy(
                        phoneNumber = phoneNumberValue,
                        phoneNumberError = errorId
                    )
                }
            }
            is CreateMinorAccountEvent.UpdateConsent ->{
                _uiState.update { it.copy(consent = event.consent) }
            }
            is CreateMinorAccountEvent.ValidateEmail -> {

                // Losing focus runs the full check. Gaining focus resets the field, so an edit can
                // never keep a token issued for an older value.
                if (!event.hasFocus){

                    val emailValue = _emailState.value.email

                    val isEmailValid = emailValue.matches(Regex("""^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\.com)(?!uorak\.com)(?!.*\.{2})[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}(?:\.[a-zA-Z]{2,})?$"""))

                    val errorId = when{
                        // An empty email gives no error here, so leaving an untouched field blank
                        // does not show a message.
                        emailValue.isEmpty() -> null
                        isEmailValid -> null
                        else -> R.string.email_error_message
                    }

                    _emailState.update {
                        it.copy(emailError = errorId)
                    }

                   // The server duplicate check runs only for a non-empty value that passed the
                   // local pattern.
                   if(emailValue.isNotBlank() && errorId == null)  {
                       viewModelScope.launch {
                           // duplicateEmail cancels any email check still running and records the
                           // new job before this coroutine waits on it.
                           val deferredDuplicationCheck = duplicateEmail(emailValue)

                           deferredDuplicationCheck?.await()

                       }
                   }
                } else{
                    // The pending check is cancelled and the token dropped, so sendEmailOtp sees
                    // no token and checks the email again.
                    emailDuplicationJob?.let { job ->
                        if (job.isActive) job.cancel()
                    }

                    _emailState.update {
                        it.copy(emailError = null, emailToken = null)
                    }
                }
            }

            is CreateMinorAccountEvent.ValidateFirstName -> {
                if (!event.hasFocus){
                    val firstName = _uiState.value.firstName

                    // This blur check uses the non-strict rule, while typing uses isStrict = true,
                    // so the two can disagree on the same text.
                    val isValidFirstName = validateFirstName(firstName, false)

                    val errorId = if (!isValidFirstName) R.string.first_name_error_message else null

                    _uiState.update { it.copy(firstNameError =  errorId) }

                } else{
                    _uiState.update { it.copy(firstNameError = null) }
                }
            }

            is CreateMinorAccountEvent.ValidateLastName -> {
                // The single-character case is tested first, so "A " (trimmed to "A") gets its own
                // message even if the general rule would also fail it.
                if (!event.hasFocus){
                    val lastName = _uiState.value.lastName
                    val trimmedLastName = lastName.trim()

                    // Validation runs on the untrimmed value; only the length test above uses the
                    // trimmed one.
                    val isValidLastName = validateLastName(lastName, isStrict = true)

                    val errorId = when{
                        trimmedLastName.length == 1 -> R.string.last_name_error_message_single_char
                        !isValidLastName -> R.string.last_name_error_message
                        else -> null
                    }

                    _uiState.update { it.copy(lastNameError = errorId) }

                }  else{
                    _uiState.update { it.copy(lastNameError = null) }
                }

            }
            is CreateMinorAccountEvent.ValidatePhoneNumber -> {
                if (!event.hasFocus) {

                    val phoneValue   = _phoneNumberState.value.phoneNumber
                    val isPhoneValid = phoneValue.matches(Regex("^[1-9]\\d{6,13}$"))
                    // Empty or matching numbers count as valid; only a non-empty value that fails
                    // the pattern gets an error.
                    val isValidCode = when {
                        phoneValue.isEmpty() -> true
                        isPhoneValid         -> true
                        else                 -> false
                    }
                    // The country code is sent with the number because the duplicate check uses
                    // the two joined together.
                    val code   = _phoneNumberState.value.phoneNumberCountryCode

                    if (isValidCode) {
                        _phoneNumberState.update { it.copy(phoneNumberError = null) }
                        // The check is launched only for a non-empty value, mirroring the email
                        // branch.
                        if (phoneValue.isNotBlank()) {
                            viewModelScope.launch {
                                val deferredDuplicationCheck = duplicatePhone(phoneValue,code)
                                deferredDuplicationCheck?.await()
                            }
                        }
                    } else {
                        _phoneNumberState.update {
                            it.copy(
                                phoneNumberError    = R.string.phone_number_error_message
                            )
                        }
                    }

                } else {
                    // As with email, gaining focus cancels the running check and drops the token,
                    // so sendEmailOtp must check the number again.
                    phoneNumberDuplicateJob?.let { job ->
                        if (job.isActive) job.cancel()
                    }

                    _phoneNumberState.update {
                        it.copy(
                            phoneNumberError = null,
                            phoneNumberToken = null
                        )
                    }
                }
            }

        }
    }

    /**
     * Email and Phone Duplicate Validation Job Function
     */
    private suspend fun duplicateEmailAndPhoneValidation(email: String, phoneNumber: String, countryCode: String): Deferred<Unit>?{
        // The phone is the country code and number joined as-is: "+91" and "9876543210" give
        // "+919876543210". Both contacts go in one request of type "emailAndPhone".
        val contactDuplicateFieldRequest = ContactDuplicationRequest(
            email = email,
            phone = "$countryCode$phoneNumber",
            type = "emailAndPhone"
        )
        // An active combined check is cancelled before the new one replaces it. An earlier one
        // that already finished is just overwritten.
        emailAndPhoneDuplicateJob?.let {
            if (it.isActive) {
                emailAndPhoneDuplicateJob?.cancel()
            }
        }

        emailAndPhoneDuplicateJob = duplicateEmailAndPhoneValidationJob(contactDuplicateFieldRequest)
        return emailAndPhoneDuplicateJob
    }

    /**
     * Shared by all three duplicate checks; only the request's type and fields differ. The
     * Deferred completes once the use case flow has been fully collected by a
     * DuplicateContactCollector built with this view model.
     */
    suspend fun duplicateEmailAndPhoneValidationJob(contactDuplicationRequest: ContactDuplicationRequest): Deferred<Unit> =
        viewModelScope.async {
            minorCreateUseCase.duplicateEmailAndPhoneValidation(contactDuplicationRequest)
                .collect(DuplicateContactCollector<Unit>(this@MinorViewModel))
        }

    /**
     * Email Duplicate Validation Job
     */
    private suspend fun duplicateEmail(email: String): Deferred<Unit>?{
        // This request sets only type and email; phone stays at whatever ContactDuplicationRequest
        // defaults to.
        val contactDuplicateFieldRequest = ContactDuplicationRequest(
            type = "email",
            email = email
        )

        emailDuplicationJob?.let {
            if (it.isActive) {
                emailDuplicationJob?.cancel()
            }
        }


        // The job is stored before it is returned, so a later focus change can still cancel it
        // through emailDuplicationJob.
        emailDuplicationJob = duplicateEmailAndPhoneValidationJob(contactDuplicateFieldRequest)

        return emailDuplicationJob
    }


    /**
     * Phone duplicate validation
     */
    private suspend fun duplicatePhone(
        phoneNumber: String,
        phoneNumberCountryCode: String
    ): Deferred<Unit>?{
        // Built the same way as in the combined check, so the same number gives the same
        // identifier in both requests.
        val identifier = "$phoneNumberCountryCode$phoneNumber"
        val contactDuplicateFieldRequest = ContactDuplicationRequest(
            type = "phone",
            phone = identifier
        )

        phoneNumberDuplicateJob?.let {
            if (it.isActive) {
                phoneNumberDuplicateJob?.cancel()
            }
        }
        // Replaces the stored job; the ValidatePhoneNumber focus branch cancels whatever job is
        // held here.
        phoneNumberDuplicateJob = duplicateEmailAndPhoneValidationJob(contactDuplicateFieldRequest)
        return phoneNumberDuplicateJob
    }

    /**
     * Copies the number into both the editable phone state and the parent fields. sendEmailOtp
     * skips phone checks when its phoneNumber argument equals the current number.
     */
    internal fun setParentPhoneNumber(phoneNumber: String?, countryCode: String?){
        // A '+' is added unless one is already there: "91" becomes "+91", and "+91" stays the
        // same.
        val phoneNumberCountryCode = when{
            countryCode.startsWithText("+")-> countryCode
            else -> "+$countryCode"
        }

        _phoneNumberState.update {
            it.copy(
                phoneNumber = phoneNumber.orEmpty(),
                phoneNumberCountryCode = phoneNumberCountryCode.orEmpty()
            )
        }


        _uiState.update {
            it.copy(
                parentCountryCode = phoneNumberCountryCode.orEmpty(),
                parentPhoneNumber = phoneNumber.orEmpty()
            )
        }

    }

    /**
     * Runs for as long as the view model scope is alive. Each emission from the stored membership
     * records rewrites the phone, email and date of birth fields.
     */
    private fun getMemberShipData(){
        viewModelScope.launch {
            loyaltyLandingUseCase.getMyMembershipDetailsFromDB()
                .collect{ memberships ->
                    val membership = memberships.firstOrNull() ?: return@collect
                    val phone = membership.contact?.phones?.firstOrNull()
                    setParentPhoneNumber(
                        phone?.number,
                        phone?.countryCallingCode.orEmpty()
                    )

                    // Only the first stored email is taken, trimmed; the email error and token are
                    // left unchanged.
                    membership.contact?.emails?.firstOrNull()?.address?.let { email ->

                        val emailValue = email.trim()

                        _emailState.update {state->
                            state.copy(
                                email = emailValue,
                            )
                        }
                    }

                    val dob = membership.individual?.identity?.birthDate

                    if (!dob.isNullOrEmpty()) {
                        // The stored birth date is yyyy-MM-dd and is converted to the dd/MM/yyyy
                        // form the date field uses.
                        val formattedDate = DateUtils.convertTimestampToString(
                            timestamp = dob,
                            inputFormat = "yyyy-MM-dd",
                            outputFormat = "dd/MM/yyyy"
                        )

                        _dobState.update { it.copy(dob = formattedDate) }
                    }
                }
        }
    }

    /**
     * sendEmailOtp turns this on first and off on both the success and failure paths.
     */
    private fun showLoading(status: Boolean) {
        _uiState.update {
            it.copy(
                showLoader = status
            )
        }
    }

    /**
     * The earliest allowed birth date is 18 years ago and the latest is 2 years ago, both from the
     * current moment.
     */
    fun calculateDateLimits(){
        val minCal = Calendar.getInstance().apply {
            add(Calendar.YEAR,-18)
        }
        val maxCal = Calendar.getInstance().apply {
            add(Calendar.YEAR,-2)
        }

        val minDate = minCal.timeInMillis
        val maxDate = maxCal.timeInMillis

        // With current year Y, maximumYear ends up as Y−2 (from maxCal) and minimumYear as Y−18
        // (from minCal), despite the local names.
        val minYear = maxCal.get(Calendar.YEAR)
        val maxYear = minCal.get(Calendar.YEAR)

        _dobState.update {
            it.copy(
                minimumAgeDateInMillis = minDate,
                maximumAgeDateInMillis = maxDate,
                maximumYear = minYear,
                minimumYear = maxYear
            )
        }
    }

    /**
     * Setting the config to null is what removes the alert from the screen.
     */
    fun clearContactCustomerCareAlert() {
        _uiState.update {
            it.copy(
                contactCustomerCartAlertConfig = null
            )
        }
    }

    fun showAlert(
        title: Int,
        message: Int,
        negativeButtonText: Int?,
        positiveButtonText: Int,
        positiveButtonClick: () -> Unit,
        negativeButtonClick: (() -> Unit)?
    ) {
        // When the single-button alert is built, the supplied positiveButtonClick is not used; the
        // button only dismisses the alert.
        _uiState.update { currentState ->
            currentState.copy(
                contactCustomerCartAlertConfig = if (negativeButtonText != null && negativeButtonClick != null) {
                    // If both negative button text and callback are provided
                    AlertConfig(
                        title = title,
                        message = message,
                        positiveButtonText = positiveButtonText,
                        onPositiveClick = { positiveButtonClick() },
                        onNegativeClick = { negativeButtonClick() },
                        negativeButtonText = negativeButtonText
                    )
                } else {
                    // Otherwise only a positive button, which dismisses the alert
                    AlertConfig(
                        title = title,
                        message = message,
                        positiveButtonText = positiveButtonText,
                        onPositiveClick = { clearContactCustomerCareAlert() }
                    )
                }
            )
        }
    }


    /**
     * The whole state is replaced, not merged with the current one.
     */
    fun updateAkamaiState(akamaiState: AKAMAIState) { _akamaiState.update { akamaiState } }

    /**
     * Each call starts a new request and returns its own Deferred. The flow is collected by a
     * PublicKeyCollector given this view model; sendEmailOtp awaits it when publicKey is still
     * null.
     */
    fun getPublicKey(): Deferred<Unit> {
        return viewModelScope.async {
            minorCreateUseCase.getPublicKey()
                .collect(PublicKeyCollector<Unit>(this@MinorViewModel))
        }
    }

    /**
     * Reads the title already stored, so callers must update the state first. A valid title leaves
     * titleError as it is, which is why UpdateTitle clears it beforehand.
     */
    fun validateTitle() {
        val title = _uiState.value.title

        // Check if title is empty or null
        if (title.isNullOrBlank()) {
            _uiState.update {
                it.copy(
                    titleError = R.string.title_required,
                )
            }
            return
        }

        // The title must match an entry of R.array.titles exactly (case-sensitive). A blank title
        // and an unknown one show the same message.
        val allowedTitles = context.resources.getStringArray(R.array.titles)
        if (!allowedTitles.contains(title)) {
            _uiState.update {
                it.copy(
                    titleError = R.string.title_required,
                )
            }
            return
        }
    }

    /**
     * The phoneNumber argument is the number that needs no duplicate check. If the current phone
     * equals it, the phone branches are skipped and no phone token is required to proceed.
     */
    fun sendEmailOtp(
        navigateToEmailVerificationScreen: (emailData: String, akamaiKey: String) -> Unit,
        phoneNumber: String?,
    ) {
        showLoading(true)

        // Example: the phone equals the argument, and the email has no token and no error. Both
        // phone flags are false and needEmailOnlyValidation is false, so the else branch runs
        // duplicateEmail.
        viewModelScope.launch {
            // Check if both email and phone need validation
            val needEmailValidation = _emailState.value.emailToken.isNullOrBlank() &&
                    _phoneNumberState.value.phoneNumber != phoneNumber &&
                    _phoneNumberState.value.phoneNumberToken.isNullOrBlank() &&
                    _emailState.value.emailError == null &&
                    _phoneNumberState.value.phoneNumberError == null

            // Check if phone needs validation
            val needPhoneValidation = _phoneNumberState.value.phoneNumber != phoneNumber &&
                    _phoneNumberState.value.phoneNumberToken.isNullOrBlank() &&
                    _phoneNumberState.value.phoneNumberError == null

            // Email already has a token or an error, so it is not checked again
            val needEmailOnlyValidation = !_emailState.value.emailToken.isNullOrBlank() ||
                    _emailState.value.emailError != null

            // Check for duplicate email/phone if needed
            val deferredDuplicationCheck: Deferred<Unit>? = when {
                // Both email and phone need validation
                needEmailValidation -> {
                    // The combined branch requires a changed phone with no token and no errors on
                    // either field, so one request covers both contacts.
                    val email = _emailState.value.email
                    val phone = _phoneNumberState.value.phoneNumber
                    val countryCode = _phoneNumberState.value.phoneNumberCountryCode
                    duplicateEmailAndPhoneValidation(email, phone, countryCode)
                }
                // Only phone needs validation
                needPhoneValidation -> {
                    val phone = _phoneNumberState.value.phoneNumber
                    val countryCode = _phoneNumberState.value.phoneNumberCountryCode
                    // Reached when the email already has a token or an error, but the phone still
                    // needs checking.
                    duplicatePhone(phone, countryCode)
                }
                // Only email needs validation or nothing needs validation
                else -> {
                    // An email that already holds a token or an error is not sent again; otherwise
                    // the email alone is checked.
                    if (needEmailOnlyValidation) {
                        null // No validation needed
                    } else {
                        val email = _emailState.value.email
                        duplicateEmail(email)
                    }
                }
            }
            // Wait for duplicate check to complete if it exists
            deferredDuplicationCheck?.await()

            // Check if public key needs to be fetched
            if (publicKey == null) {
                // Awaited after the duplicate check, so by the decision below both requests have
                // finished.
                getPublicKey().await()
            }

            // Rereads state after the awaits. To proceed, neither field may have an error, and the
            // public key and email token must both be present. The phone must either equal the
            // argument or carry a token.
            val shouldProceed = _emailState.value.emailError == null &&
                    _phoneNumberState.value.phoneNumberError == null &&
                    publicKey != null &&
                    _emailState.value.emailToken != null &&
                    (phoneNumber == _phoneNumberState.value.phoneNumber || _phoneNumberState.value.phoneNumberToken != null)

            if (shouldProceed) {

                // Converts the displayed dd/MM/yyyy date back to yyyy-MM-dd for the request data.
                val dob=DateUtils.convertTimestampToString(_dobState.value.dob,"yyyy-MM-dd","dd/MM/yyyy")
                var title=_uiState.value.title

                if (title != null) {
                    // "Unspecified" in any case becomes "UNKNOWN", and every title is uppercased
                    // below, so "Mr" is sent as "MR".
                    if(title.equals("Unspecified", ignoreCase = true)){
                        title = "UNKNOWN"
                    }
                }
                val consent=_uiState.value.consent
                val phoneNumberCountryCode = _phoneNumberState.value.phoneNumberCountryCode
                val email = _emailState.value.email

                val addMinorData = AddMinorData(
                    dob = dob,
                    consent = consent,
                    countryCallingCode = phoneNumberCountryCode,
                    email = email,
                    title = title?.uppercase(),
                    phoneNumber = _phoneNumberState.value.phoneNumber,
                    firstName = _uiState.value.firstName.trim(),
                    lastName = _uiState.value.lastName.trim(),
                    nationality = _uiState.value.nationalityCode
                )

                showLoading(false)
                // The form is passed on as a JSON string, with the public key given alongside it.
                val addMinorDatForEmailVerificationScreen=Gson().toJsonTree(addMinorData).asJsonObject.toString()
                navigateToEmailVerificationScreen(addMinorDatForEmailVerificationScreen, this@MinorViewModel.publicKey!!)

            } else {
                // Determine what validation state requires showing the alert
                val shouldShowAlert = publicKey == null ||
                        (_emailState.value.emailToken == null && _emailState.value.emailError == null) ||
                        (_phoneNumberState.value.phoneNumberToken == null &&
                                _phoneNumberState.value.phoneNumberError == null)
                showLoading(false)
                if (shouldShowAlert) {
                    showAlert(
                        R.string.no_changes_detected,
                        R.string.no_changes_detected_message,
                        R.string.exit,
                        R.string.edit,
                        { clearContactCustomerCareAlert() },
                        { clearContactCustomerCareAlert() }
                    )
                }
            }
        }
    }

}
