/*
 * Renders the screen where a loyalty member replaces their primary phone number, and wires it to
 * UpdatePrimaryPhoneViewModel. UpdatePrimaryPhoneScreen collects the view model's UI state with
 * lifecycle awareness. It shows loading, alert and country-code overlays from flags in that state,
 * and passes view-model method references down to UpdatePrimaryPhoneContent.
 * UpdatePrimaryPhoneContent only reads UpdatePrimaryPhoneUiState and reports typing, focus
 * changes, picker requests and the submit click upward. Each user action therefore goes through
 * the view model, and the screen redraws when the view model emits new state.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBox
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBoxText
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryPhoneUiState
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryPhoneViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack50
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiOrange0400
import com.solvotia.airindia.ui.ui.theme.aiOrange500
import com.solvotia.airindia.ui.ui.theme.aiOrangeLow
import com.solvotia.airindia.ui.ui.theme.aiSubTitleText
import text.TextContent
import text.render.TextDecorationHelper
import keyboard.KeyboardVisibilityEffect
import dialog.renderSection
import dialog.AlertDialog
import button.ButtonOutlined
import app.otp2.AILoyaltyOutlinedTextField
import spacer.VerticalSpacer
import app.ui.bottomsheet.SignInBackgroundScreen

/**
 * Hosts the shared country-code picker through CoreUIInteractor. The picked value arrives untyped,
 * so the safe cast turns anything that is not a String into null before it reaches
 * updateCountryCode. Dismissing the picker reports false so the owner of the visibility flag can
 * lower it.
 */
@Composable
fun ShowCountryCodePicker(
    updateCountryCode: (String?) -> Unit,
    showCountryCodeDialogForPhone: (Boolean) -> Unit
) {
    CoreUIInteractor(
        screen = CoreScreen.COUNTRY_CODE_PICKER,
        data = null,
        onSuccessCallback = { countryCode, _, _ -> updateCountryCode(countryCode as? String) },
        onDismiss = { showCountryCodeDialogForPhone(false) }
    )
}

/**
 * Holds no state of its own: it reads only uiState and reports every user action through its
 * lambdas. It emits its children without a layout container of its own, so their arrangement comes
 * from the composable that calls it.
 */
@Composable
fun UpdatePrimaryPhoneContent(
    uiState: UpdatePrimaryPhoneUiState,
    updatePhone: (String) -> Unit,
    sendPhoneVerification: () -> Unit,
    showCountryCodePicker: (Boolean) -> Unit,
    validatePhone: (Boolean) -> Unit,
    clearFocus: () -> Unit,
) {
    // Kotlin's String.uppercase() uses invariant casing rules, so the heading's capitalisation
    // does not change with the device locale.
    TextContent(
        text = stringResource(2131888285).uppercase(),
        style = AITypography.current.h6,
        color = aiGrayG900,
        textAlign = TextAlign.Start,
        decoration = TextDecorationHelper.Plain(0)
    )

    // The general notice is only shown while there is no warning to display
    if (uiState.warningMessage == null) {
        // Uses the ic_not_active icon, while the warning box further down uses the same colours
        // with an exclamation icon.
        InfoAlertBox(
            text = InfoAlertBoxText.Normal(stringResource(2131887827)),
            backgroundColor = aiOrangeLow,
            textColor = aiGreyG900,
            iconColor = aiOrange500,
            icon = R.drawable.ic_not_active,
            verticalAlignment = Alignment.Top,
            borderColor = aiOrange0400,
            iconSize = 8.dp,
            textStyle = AITypography.current.bodyMedium
        )
    }

    TextContent(
        text = stringResource(R.string.updatePrimaryPhoneDescription),
        style = AITypography.current.bodyMedium,
        color = aiSubTitleText,
        textAlign = TextAlign.Start,
        decoration = TextDecorationHelper.Plain(0)
    )

    // warningMessage holds a string resource id. When present it replaces the general notice above
    // and sits after the description, so exactly one of the two orange boxes is visible at a time.
    uiState.warningMessage?.let { warningMessage ->
        InfoAlertBox(
            text = InfoAlertBoxText.Normal(stringResource(warningMessage)),
            backgroundColor = aiOrangeLow,
            textColor = aiGreyG900,
            iconColor = aiOrange500,
            icon = R.drawable.ic_exclaimation_outline,
            verticalAlignment = Alignment.Top,
            borderColor = aiOrange0400,
            iconSize = 8.dp,
            textStyle = AITypography.current.bodyMedium
        )
    }

    // Modifier order matters here: clip comes before background so the grey fill is cut to the
    // rounded corners, and padding comes last so it insets the children rather than the fill.
    Column(
        modifier = Modifier.clip(
            RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
        ).fillMaxWidth().background(aiGreyG50).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TextContent(
            text = stringResource(R.string.update),
            style = AITypography.current.subtitle1_n_regular,
            color = aiBlack50,
            textAlign = TextAlign.Start,
            decoration = TextDecorationHelper.Plain(0)
        )

        TextContent(
            text = stringResource(R.string.phoneNumber),
            style = AITypography.current.bodyMedium,
            color = aiSubTitleText,
            textAlign = TextAlign.Start,
            decoration = TextDecorationHelper.Plain(0)
        )

        // phoneError is a string resource id, and a non-null id both marks the field as errored
        // and supplies its message. Tapping the country code clears focus first, so a focused
        // field reports onFocusChanged with false and is validated before the picker opens. The
        // trailing icon clears the number by sending an empty string through the same updatePhone
        // path as typing.
        AILoyaltyOutlinedTextField(
            value = uiState.phone,
            onValueChange = updatePhone,
            label = stringResource(id = R.string.yourNewPhoneNumber),
            isError = uiState.phoneError != null,
            errorText = uiState.phoneError?.let { stringResource(id = it) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            showTrailingIcon = true,
            showLeadingIcon = true,
            leadingText = uiState.countryCode,
            onLeadingIconClick = { _ ->
                clearFocus()
                showCountryCodePicker(true)
            },
            trailingIconRes = R.drawable.ic_cancel_icon,
            onTrailingIconClick = { updatePhone("") },
            onFocusChanged = { validatePhone(it.isFocused) }
        )
    }
    VerticalSpacer(8.dp)
    // isSubmitEnabled from state decides whether the button can be pressed. A click sends the
    // verification request first and only then clears focus.
    ButtonOutlined(
        text = stringResource(R.string.verifyPhoneNumber),
        isEnabled = uiState.isSubmitEnabled,
        modifier = Modifier.fillMaxWidth(),
        onClick = {
            sendPhoneVerification()
            clearFocus()
        }
    )
}

/**
 * Collects view-model state and turns its flags into overlays: a loading indicator, alert dialogs
 * and the country-code picker. The form is drawn inside SignInBackgroundScreen, which also
 * receives the back action and the shared BaseUIState.
 */
@Composable
fun UpdatePrimaryPhoneScreen(
    navigateBack: () -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    viewModel: UpdatePrimaryPhoneViewModel,
    navigateToWebView: (url: String, title: String?) -> Unit,
    navigateToUpdatePhoneFailureScreen: (String) -> Unit,
    navigateToOtpVerificationScreen: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Closing the keyboard would otherwise leave the field focused. Clearing focus here fires the
    // field's focus callback, so validation runs as soon as the keyboard closes.
    KeyboardVisibilityEffect { isVisible ->
        if (!isVisible) {
            focusManager.clearFocus()
        }
    }

    if (uiState.isLoading) {
        // onDismissRequest is empty, so dismissing the loading overlay triggers no action from
        // this screen.
        renderSection(shouldDismissOnBackPress = true, onDismissRequest = {})
    }

    // alertDialogUiState is an AlertType or null. Each handled type shows a dialog whose buttons
    // call clearAlert, which removes the dialog once the new state is emitted. Any other AlertType
    // falls to the else branch and renders nothing.
    uiState.alertDialogUiState?.let { alertType ->
        when (alertType) {
            AlertType.NO_INTERNET -> {
                AlertDialog(
                    title = stringResource(R.string.noConnection),
                    description = stringResource(R.string.loginAlertDescription),
                    positiveButtonText = stringResource(R.string.ok),
                    onPositiveButtonClick = {
                        viewModel.clearAlert()
                    },
                )
            }

            AlertType.SOMETHING_WENT_WRONG -> {
                // The support title is read with context.getString because stringResource is
                // composable and cannot be called inside the click lambda. clearAlert runs before
                // navigation so the alert state is reset before the web view opens.
                AlertDialog(
                    title = stringResource(R.string.errorTitle),
                    description = stringResource(R.string.errorMessage),
                    positiveButtonText = stringResource(R.string.contactSupport),
                    onPositiveButtonClick = {
                        viewModel.clearAlert()
                        navigateToWebView(
                            "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Account%20Query&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                            context.getString(R.string.contactSupport)
                        )
                    },
                    negativeButtonText = stringResource(R.string.cancelLabel),
                    onNegativeButtonClick = viewModel::clearAlert,
                )
            }

            else -> Unit
        }
    }

    // The picker stays composed while this flag is true. Dismissal lowers the flag through
    // showCountryCodeDialogForPhone(false), and the view model owns the flag.
    if (uiState.showCountryCodeDialogForPhone) {
        ShowCountryCodePicker(
            updateCountryCode = viewModel::updateCountryCode,
            showCountryCodeDialogForPhone = viewModel::showCountryCodeDialogForPhone
        )
    }

    SignInBackgroundScreen(
        topBarTitle = stringResource(R.string.updatePrimaryPhoneScreenTitle),
        onBackClick = navigateBack,
        updateBaseUIState = updateBaseUIState,
        baseUIState = baseUIState,
    ) {
        // sendPhoneVerification receives both navigation callbacks, leaving the choice between the
        // failure screen and OTP verification to the view model. The focus manager's clearFocus
        // reference lets the content drop focus without reading LocalFocusManager itself.
        UpdatePrimaryPhoneContent(
            uiState = uiState,
            updatePhone = viewModel::updatePhone,
            sendPhoneVerification = { viewModel.sendPhoneVerification(navigateToUpdatePhoneFailureScreen,navigateToOtpVerificationScreen) },
            showCountryCodePicker = viewModel::showCountryCodeDialogForPhone,
            validatePhone = viewModel::validatePhone,
            clearFocus = focusManager::clearFocus
        )
    }

}
