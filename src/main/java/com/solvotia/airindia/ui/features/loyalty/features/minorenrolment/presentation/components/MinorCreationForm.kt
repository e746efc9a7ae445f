package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.CreateMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.CreateMinorAccountFormState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.DobUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.EmailState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.PhoneNumberState
import com.solvotia.airindia.ui.ui.theme.aiTextDefault

import app.otp2.AILoyaltyOutlinedTextField

import java.util.Locale

/**
 * All values come from the passed state objects, and every edit goes out through sendEvent. A
 * field shows only what the state returns after an event is handled.
 */
@Composable
fun MinorCreationForm(
    uiState: CreateMinorAccountFormState,
    sendEvent: (CreateMinorAccountEvent) -> Unit,
    dobState: DobUIState,
    focusManager: FocusManager,
    emailState: EmailState,
    phoneNumberState: PhoneNumberState,
    phoneNumber: String?
) {
    // The title is chosen only from the sheet, so edits are ignored. Unlike the date and
    // nationality fields, focus is not cleared before the sheet opens.
    AILoyaltyOutlinedTextField(
        value = uiState.title ?: "",
        onValueChange = { _ -> },
        label = stringResource(R.string.title),
        placeHolder = stringResource(2131886685),
        isMandatory = true,
        enabled = false,
        error = uiState.titleError?.let { stringResource(it) },
        isError = uiState.titleError != null,
        readOnly = false,
        showSuffix = true,
        suffixIcon = R.drawable.dropdown_logo,
        onClickSuffixIconAction = {
            sendEvent(CreateMinorAccountEvent.ShowOrHideTitleSheet(true))
        },
        onClickTextFiledAction = {
            sendEvent(CreateMinorAccountEvent.ShowOrHideTitleSheet(true))
        },
        iconTintColor = aiTextDefault,
        textColor = aiTextDefault,
        isDisabled = true
    )
    // Each keystroke is sent as an event, and the clear icon sends an empty string. Validation is
    // requested on every focus change, with the current focus flag.
    AILoyaltyOutlinedTextField(
        value = uiState.firstName,
        onValueChange = { sendEvent(CreateMinorAccountEvent.UpdateFirstName(it)) },
        label = stringResource(R.string.first_name),
        isMandatory = true,
        onClickSuffixIconAction = { sendEvent(CreateMinorAccountEvent.UpdateFirstName("")) },
        error = uiState.firstNameError?.let { stringResource(it) },
        isError = uiState.firstNameError != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        showSuffix = true,
        suffixIcon = R.drawable.clear_icon,
        onFocusChangeAction = { it ->
            sendEvent(CreateMinorAccountEvent.ValidateFirstName(it.isFocused))
        },
        iconTintColor = aiTextDefault,
    )
    // Same pattern as the first name: keystrokes and clears become events, and focus changes
    // request validation.
    AILoyaltyOutlinedTextField(
        value = uiState.lastName,
        onValueChange = { sendEvent(CreateMinorAccountEvent.UpdateLastName(it)) },
        label = stringResource(R.string.last_name),
        isMandatory = true,
        error = uiState.lastNameError?.let { stringResource(it) },
        isError = uiState.lastNameError != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        showSuffix = true,
        suffixIcon = R.drawable.clear_icon,
        onClickSuffixIconAction = { sendEvent(CreateMinorAccountEvent.UpdateLastName("")) },
        onFocusChangeAction = { it ->
            sendEvent(CreateMinorAccountEvent.ValidateLastName(it.isFocused))
        },
        iconTintColor = aiTextDefault,
    )

    // The date can't be typed. Tapping the field or the icon clears focus first, so any text field
    // being edited loses focus before the calendar opens.
    AILoyaltyOutlinedTextField(
        value = dobState.dob ?: "",
        onValueChange = {},
        label = stringResource(R.string.date_of_birth_placeholder),
        isMandatory = true,
        enabled = false,
        error = dobState.dobError?.let { stringResource(it) },
        isError = dobState.dobError != null,
        readOnly = false,
        showSuffix = true,
        suffixIcon = R.drawable.calander_icon,
        onClickSuffixIconAction = {
            focusManager.clearFocus(false)
            sendEvent(CreateMinorAccountEvent.ShowOrHideCalenderForDob(true))
        },
        onClickTextFiledAction = {
            focusManager.clearFocus(false)
            sendEvent(CreateMinorAccountEvent.ShowOrHideCalenderForDob(true))
        },
        iconTintColor = aiTextDefault,
        textColor = aiTextDefault
    )
    // The code is uppercased with Locale.ROOT so device locales with special casing rules still
    // give plain ASCII capitals, e.g. "in" becomes "IN". An empty code renders as the name
    // followed by " ()".
    AILoyaltyOutlinedTextField(
        value = uiState.nationality.toTitleCase() + " (${
            uiState.nationalityCode.uppercase(Locale.ROOT)
        })",
        onValueChange = {},
        label = stringResource(R.string.nationality),
        isMandatory = true,
        enabled = false,
        error = uiState.nationalityError?.let { stringResource(it) },
        isError = uiState.nationalityError != null,
        showSuffix = true,
        suffixIcon = R.drawable.dropdown_logo,
        onClickSuffixIconAction = {
            focusManager.clearFocus(false)
            sendEvent(CreateMinorAccountEvent.ShowOrHideNationalitySheet(true))
        },
        onClickTextFiledAction = {
            focusManager.clearFocus(false)
            sendEvent(CreateMinorAccountEvent.ShowOrHideNationalitySheet(true))
        },
        iconTintColor = aiTextDefault,
        textColor = aiTextDefault,
        isDisabled = true
    )
    // The email keyboard only changes the on-screen layout. Format checks come from the
    // ValidateEmail event.
    AILoyaltyOutlinedTextField(
        value = emailState.email,
        onValueChange = { sendEvent(CreateMinorAccountEvent.UpdateEmail(it)) },
        label = stringResource(R.string.label_email),
        isMandatory = true,
        error = emailState.emailError?.let { stringResource(it) },
        isError = emailState.emailError != null,
        showSuffix = true,
        suffixIcon = R.drawable.clear_icon,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email
        ),
        onFocusChangeAction = { it ->
            sendEvent(CreateMinorAccountEvent.ValidateEmail(it.isFocused))
        },
        onClickSuffixIconAction = { sendEvent(CreateMinorAccountEvent.UpdateEmail("")) },
        iconTintColor = aiTextDefault,
    )
    // The country code is kept separately from the number and changes only through its own sheet.
    AILoyaltyOutlinedTextField(
        value = phoneNumberState.phoneNumber,
        onValueChange = { sendEvent(CreateMinorAccountEvent.UpdatePhoneNumber(it)) },
        label = stringResource(R.string.phone_number),
        isMandatory = true,
        error = phoneNumberState.phoneNumberError?.let { stringResource(it) },
        isError = phoneNumberState.phoneNumberError != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        onFocusChangeAction = { it ->
            // Only validate a non-blank number that differs from the one passed in
            if (!phoneNumber.equals(phoneNumberState.phoneNumber) && !phoneNumberState.phoneNumber.isBlank()) {
                // The flag is whether the field now has focus, and it is sent on both gaining and
                // losing focus. The receiver decides when to validate. A null phoneNumber never
                // equals the typed text, so any non-blank entry is then validated.
                sendEvent(CreateMinorAccountEvent.ValidatePhoneNumber(it.isFocused))
            }
        },
        showSuffix = true,
        suffixIcon = R.drawable.clear_icon,
        onClickSuffixIconAction = { sendEvent(CreateMinorAccountEvent.UpdatePhoneNumber("")) },
        iconTintColor = aiTextDefault,
        showCountryCode = true,
        onCountryCodeClick = {
            sendEvent(CreateMinorAccountEvent.ShowOrHideCountryCodeSheet(true))
        },
        countryCode = phoneNumberState.phoneNumberCountryCode,
    )
}
