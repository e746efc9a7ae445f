/*
 * Renders the minor-enrolment form as seven outlined fields in a fixed order: title, first name,
 * last name, date of birth, nationality, email and phone number. It reads values and error
 * resource ids from the form, date-of-birth, email and phone state objects, and keeps no state of
 * its own. Each user action becomes a CreateMinorAccountEvent passed to sendEvent, so the caller's
 * handler owns every change and every validation. Typed fields send an Update event per keystroke,
 * send an empty Update from the clear icon, and send a Validate event on focus change. Picker
 * fields are disabled and instead send a ShowOrHide event that opens a sheet or calendar.
 */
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
 * Each error is a string resource id resolved with stringResource. A null id gives isError false
 * and no error text. phoneNumber is used only to decide whether phone validation is sent.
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
    // Tapping the field or its icon both send ShowOrHideTitleSheet(true), and a null title shows
    // as empty. Unlike the date and nationality pickers, this one does not clear focus first, so a
    // text field that was focused keeps its focus.
    AILoyaltyOutlinedTextField(
        value = uiState.title ?: "",
        onValueChange = { _ -> },
        label = stringResource(R.string.title),
        isRequired = true,
        enabled = false,
        errorText = uiState.titleError?.let { stringResource(it) },
        isError = uiState.titleError != null,
        readOnly = false,
        showTrailingIcon = true,
        trailingIconRes = R.drawable.dropdown_logo,
        onTrailingIconClick = {
            sendEvent(CreateMinorAccountEvent.ShowOrHideTitleSheet(true))
        },
        onClick = {
            sendEvent(CreateMinorAccountEvent.ShowOrHideTitleSheet(true))
        },
        trailingIconTint = aiTextDefault,
    )
    // ValidateFirstName carries isFocused, so it fires both when the field gains focus (true) and
    // when it loses focus (false). The event handler decides which of the two to act on.
    AILoyaltyOutlinedTextField(
        value = uiState.firstName,
        onValueChange = { sendEvent(CreateMinorAccountEvent.UpdateFirstName(it)) },
        label = stringResource(R.string.first_name),
        isRequired = true,
        onTrailingIconClick = { sendEvent(CreateMinorAccountEvent.UpdateFirstName("")) },
        errorText = uiState.firstNameError?.let { stringResource(it) },
        isError = uiState.firstNameError != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        showTrailingIcon = true,
        trailingIconRes = R.drawable.clear_icon,
        onFocusChanged = { it ->
            sendEvent(CreateMinorAccountEvent.ValidateFirstName(it.isFocused))
        },
        trailingIconTint = aiTextDefault,
    )
    // Follows the same pattern as first name: update on each keystroke, clear by sending an empty
    // string, and validate on every focus change.
    AILoyaltyOutlinedTextField(
        value = uiState.lastName,
        onValueChange = { sendEvent(CreateMinorAccountEvent.UpdateLastName(it)) },
        label = stringResource(R.string.last_name),
        isRequired = true,
        errorText = uiState.lastNameError?.let { stringResource(it) },
        isError = uiState.lastNameError != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        showTrailingIcon = true,
        trailingIconRes = R.drawable.clear_icon,
        onTrailingIconClick = { sendEvent(CreateMinorAccountEvent.UpdateLastName("")) },
        onFocusChanged = { it ->
            sendEvent(CreateMinorAccountEvent.ValidateLastName(it.isFocused))
        },
        trailingIconTint = aiTextDefault,
    )

    // clearFocus(false) runs before the calendar event. Any focused text field loses focus, and
    // its onFocusChanged handler can send its own Validate event before the calendar opens.
    AILoyaltyOutlinedTextField(
        value = dobState.dob ?: "",
        onValueChange = {},
        label = stringResource(R.string.date_of_birth_placeholder),
        isRequired = true,
        enabled = false,
        errorText = dobState.dobError?.let { stringResource(it) },
        isError = dobState.dobError != null,
        readOnly = false,
        showTrailingIcon = true,
        trailingIconRes = R.drawable.calander_icon,
        onTrailingIconClick = {
            focusManager.clearFocus(false)
            sendEvent(CreateMinorAccountEvent.ShowOrHideCalenderForDob(true))
        },
        onClick = {
            focusManager.clearFocus(false)
            sendEvent(CreateMinorAccountEvent.ShowOrHideCalenderForDob(true))
        },
        trailingIconTint = aiTextDefault,
    )
    // The shown value is nationality passed through toTitleCase, then the code in parentheses. For
    // example, code "in" gives "(IN)". Locale.ROOT keeps that uppercasing the same on every device
    // locale. With both values empty, the field shows " ()".
    AILoyaltyOutlinedTextField(
        value = uiState.nationality.toTitleCase() + " (${
            uiState.nationalityCode.uppercase(Locale.ROOT)
        })",
        onValueChange = {},
        label = stringResource(R.string.nationality),
        isRequired = true,
        enabled = false,
        errorText = uiState.nationalityError?.let { stringResource(it) },
        isError = uiState.nationalityError != null,
        showTrailingIcon = true,
        trailingIconRes = R.drawable.dropdown_logo,
        onTrailingIconClick = {
            focusManager.clearFocus(false)
            sendEvent(CreateMinorAccountEvent.ShowOrHideNationalitySheet(true))
        },
        onClick = {
            focusManager.clearFocus(false)
            sendEvent(CreateMinorAccountEvent.ShowOrHideNationalitySheet(true))
        },
        trailingIconTint = aiTextDefault,
    )
    // Email validation is sent on every focus change with no condition, unlike the phone field
    // below.
    AILoyaltyOutlinedTextField(
        value = emailState.email,
        onValueChange = { sendEvent(CreateMinorAccountEvent.UpdateEmail(it)) },
        label = stringResource(R.string.label_email),
        isRequired = true,
        errorText = emailState.emailError?.let { stringResource(it) },
        isError = emailState.emailError != null,
        showTrailingIcon = true,
        trailingIconRes = R.drawable.clear_icon,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email
        ),
        onFocusChanged = { it ->
            sendEvent(CreateMinorAccountEvent.ValidateEmail(it.isFocused))
        },
        onTrailingIconClick = { sendEvent(CreateMinorAccountEvent.UpdateEmail("")) },
        trailingIconTint = aiTextDefault,
    )
    // The country code appears as leading text, and tapping it opens the country-code sheet. The
    // number itself is edited separately, using the numeric keyboard.
    AILoyaltyOutlinedTextField(
        value = phoneNumberState.phoneNumber,
        onValueChange = { sendEvent(CreateMinorAccountEvent.UpdatePhoneNumber(it)) },
        label = stringResource(R.string.phone_number),
        isRequired = true,
        errorText = phoneNumberState.phoneNumberError?.let { stringResource(it) },
        isError = phoneNumberState.phoneNumberError != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        onFocusChanged = { it ->
            // Only validate a non-blank number that differs from the one passed in
            if (!phoneNumber.equals(phoneNumberState.phoneNumber) && !phoneNumberState.phoneNumber.isBlank()) {
                // Kotlin's String?.equals is true only when both strings match, or both are null.
                // A prefilled "9876543210" that equals phoneNumber sends nothing until it is
                // edited. A null phoneNumber never matches a typed number, so that number is
                // validated.
                sendEvent(CreateMinorAccountEvent.ValidatePhoneNumber(it.isFocused))
            }
        },
        showTrailingIcon = true,
        trailingIconRes = R.drawable.clear_icon,
        onTrailingIconClick = { sendEvent(CreateMinorAccountEvent.UpdatePhoneNumber("")) },
        trailingIconTint = aiTextDefault,
        showLeadingIcon = true,
        onLeadingIconClick = {
            sendEvent(CreateMinorAccountEvent.ShowOrHideCountryCodeSheet(true))
        },
        leadingText = phoneNumberState.phoneNumberCountryCode,
    )
}
