package com.solvotia.airindia.ui.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Checkbox
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.signin.OpenSupportUrlAction
import app.createaccount.ui.EmailChangedHandler
import app.createaccount.ui.EmailValidationHandler
import app.createaccount.ui.FirstNameValidateLambda
import app.createaccount.ui.LastNameChangedHandler
import app.createaccount.ui.LastNameValidationHandler
import app.createaccount.ui.MarketingConsentHandler
import app.createaccount.ui.PhoneNumberChangedHandler
import app.createaccount.ui.PhoneNumberValidationHandler
import app.createaccount.ui.ShowCountryCodeSheetHandler
import app.createaccount.ui.ShowDobCalendarHandler
import app.createaccount.ui.ShowNationalitySheetHandler
import app.createaccount.ui.ShowTitleSheetHandler
import app.otp2.AILoyaltyOutlinedTextField
import app.ui.bottomsheet.SignInBackgroundScreen
import app.ui.bottomsheet.TermsLink
import app.ui.button.PrimaryButtonOne
import app.ui.dialog.LoyaltyLoader
import app.ui2.AlertDialog
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent
import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel

/**
 * The sign-up form: title, names, date of birth, nationality, phone and email, with the marketing
 * consent. Every input goes to the view model as a CreateAccountEvent; pickers for the country
 * code and the nationality come from CoreUIInteractor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateAccountScreen(
    navigateToWebView: (String, String) -> Unit,
    backToSignIn: () -> Unit,
    navigateToEmailVerificationScreen: (String, String) -> Unit,
    baseUIState: BaseUIState,
    navigateBack: () -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    viewModel: CreateAccountViewmodel = hiltViewModel()
) {
    OnPageLoadEvent("Sign Up - Create an Account")
    val form by viewModel.formState.collectAsStateWithLifecycle()
    val emailState by viewModel.emailState.collectAsStateWithLifecycle()
    val phoneState by viewModel.phoneNumberState.collectAsStateWithLifecycle()
    val dobState by viewModel.dobState.collectAsStateWithLifecycle()
    val onEvent = viewModel::onEvent
    val focusManager = LocalFocusManager.current
    val errorText: @Composable (Int?) -> String? = { id -> id?.let { stringResource(it) } }

    if (form.showLoader) {
        LoyaltyLoader(true, onDismissRequest = {})
    }
    SignInBackgroundScreen(
        topBarTitle = stringResource(R.string.sign_up),
        bottomActionText = AnnotatedString(stringResource(R.string.sign_in_title)),
        onBottomActionClick = backToSignIn,
        showBottomAction = true,
        onBackClick = navigateBack,
        updateBaseUIState = updateBaseUIState,
        baseUIState = baseUIState
    ) {
        Box {
            AILoyaltyOutlinedTextField(
                value = form.title.orEmpty(),
                onValueChange = {},
                label = stringResource(R.string.title),
                readOnly = true,
                isError = form.titleError != null,
                errorText = errorText(form.titleError),
                onClick = ShowTitleSheetHandler(onEvent)
            )
            DropdownMenu(
                expanded = form.showTitleSheet,
                onDismissRequest = { onEvent(CreateAccountEvent.ShowOrHideTitleSheet(false)) }
            ) {
                TITLES.forEach { title ->
                    DropdownMenuItem(text = { Text(title) }, onClick = {
                        onEvent(CreateAccountEvent.UpdateTitle(title))
                        onEvent(CreateAccountEvent.ShowOrHideTitleSheet(false))
                    })
                }
            }
        }
        AILoyaltyOutlinedTextField(
            value = form.firstName,
            onValueChange = { onEvent(CreateAccountEvent.UpdateFirstName(it)) },
            label = stringResource(R.string.first_name),
            isError = form.firstNameError != null,
            errorText = errorText(form.firstNameError),
            onFocusChanged = FirstNameValidateLambda(onEvent)
        )
        AILoyaltyOutlinedTextField(
            value = form.lastName,
            onValueChange = LastNameChangedHandler(onEvent),
            label = stringResource(R.string.last_name),
            isError = form.lastNameError != null,
            errorText = errorText(form.lastNameError),
            onFocusChanged = LastNameValidationHandler(onEvent)
        )
        AILoyaltyOutlinedTextField(
            value = dobState.dob.orEmpty(),
            onValueChange = {},
            label = stringResource(R.string.date_of_birth),
            readOnly = true,
            isError = dobState.dobError != null,
            errorText = errorText(dobState.dobError),
            onClick = ShowDobCalendarHandler(focusManager, onEvent)
        )
        AILoyaltyOutlinedTextField(
            value = form.nationality,
            onValueChange = {},
            label = stringResource(R.string.nationality),
            readOnly = true,
            isError = form.nationalityError != null,
            errorText = errorText(form.nationalityError),
            onClick = ShowNationalitySheetHandler(focusManager, onEvent)
        )
        AILoyaltyOutlinedTextField(
            value = phoneState.phoneNumber,
            onValueChange = PhoneNumberChangedHandler(onEvent),
            label = stringResource(R.string.phone_number),
            isError = phoneState.phoneNumberError != null,
            errorText = errorText(phoneState.phoneNumberError),
            showLeadingIcon = true,
            leadingText = phoneState.phoneNumberCountryCode,
            onLeadingIconClick = ShowCountryCodeSheetHandler(onEvent),
            onFocusChanged = PhoneNumberValidationHandler(onEvent)
        )
        AILoyaltyOutlinedTextField(
            value = emailState.email,
            onValueChange = EmailChangedHandler(onEvent),
            label = stringResource(R.string.email),
            isError = emailState.emailError != null,
            errorText = errorText(emailState.emailError),
            onFocusChanged = EmailValidationHandler(onEvent)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = form.consent, onCheckedChange = MarketingConsentHandler(LocalContext.current, onEvent))
            TermsLink(navigateToWebView = {
                navigateToWebView("https://www.airline.example/in/en/loyalty-club/about/terms-conditions.html", "")
            })
        }
        PrimaryButtonOne(
            text = stringResource(R.string.submit),
            onClick = { onEvent(CreateAccountEvent.OnSubmitButtonClick(baseUIState.isConnected)) }
        )
    }

    if (form.showCalender) {
        val dateState = rememberDatePickerState(
            initialSelectedDateMillis = dobState.maximumAgeDateInMillis,
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long) =
                    utcTimeMillis >= (dobState.minimumAgeDateInMillis ?: Long.MIN_VALUE) &&
                            utcTimeMillis <= (dobState.maximumAgeDateInMillis ?: Long.MAX_VALUE)
            }
        )
        DatePickerDialog(
            onDismissRequest = { onEvent(CreateAccountEvent.ShowOrHideCalenderForDob(false)) },
            confirmButton = {
                TextButton(onClick = {
                    onEvent(CreateAccountEvent.UpdateDateOfBirth(dateState.selectedDateMillis))
                    onEvent(CreateAccountEvent.ShowOrHideCalenderForDob(false))
                }) { Text(stringResource(R.string.confirm)) }
            }
        ) { DatePicker(state = dateState) }
    }
    if (form.showCountryCodeSheetForPhone) {
        CoreUIInteractor(
            screen = CoreScreen.COUNTRY_CODE_PICKER,
            data = null,
            onSuccessCallback = { code, _, _ -> onEvent(CreateAccountEvent.UpdatePhoneNumberCountryCode(code.toString())) },
            onDismiss = { onEvent(CreateAccountEvent.ShowOrHideCountryCodeSheet(false)) }
        )
    }
    if (form.showNationalitySelection) {
        CoreUIInteractor(
            screen = CoreScreen.NATIONALITY_PICKER,
            data = null,
            onSuccessCallback = { name, code, _ ->
                onEvent(CreateAccountEvent.UpdateNationality(name.toString(), code.toString()))
            },
            onDismiss = { onEvent(CreateAccountEvent.ShowOrHideNationalitySheet(false)) }
        )
    }
    if (form.showConfirmationAlert) {
        AlertDialog(
            title = stringResource(R.string.sign_up),
            message = emailState.email,
            dismissButtonText = stringResource(R.string.cancel),
            onDismissClick = { onEvent(CreateAccountEvent.OnConfirmationAlertLeftButtonClick) },
            confirmButtonText = stringResource(R.string.confirm),
            onConfirmClick = {
                onEvent(CreateAccountEvent.OnConfirmationAlertRightButtonClick(navigateToEmailVerificationScreen))
            }
        )
    }
    // The view model's only alert is the contact-customer-care one: "Contact now" also opens the
    // support page, as the e-mail verification screen's contact alert does.
    val contactTitle = stringResource(R.string.text_contact_us)
    form.alertConfig?.let { alert ->
        AlertDialog(
            title = stringResource(alert.title),
            message = stringResource(alert.message),
            dismissButtonText = alert.negativeButtonText?.let { stringResource(it) },
            onDismissClick = alert.onNegativeClick,
            confirmButtonText = alert.positiveButtonText?.let { stringResource(it) },
            onConfirmClick = {
                alert.onPositiveClick?.invoke() ?: onEvent(CreateAccountEvent.ClearAlertMessage)
                OpenSupportUrlAction { navigateToWebView(it, contactTitle) }("")
            }
        )
    }
}

private val TITLES = listOf("Mr", "Mrs", "Ms", "Unspecified")
