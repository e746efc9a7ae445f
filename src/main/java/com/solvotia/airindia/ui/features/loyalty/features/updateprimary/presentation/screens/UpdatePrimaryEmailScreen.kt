/*
 * Renders a form for replacing the loyalty account's primary email. UpdatePrimaryEmailScreen
 * collects the view model's UI state, draws a loading overlay and error dialogs over the form, and
 * hosts UpdatePrimaryEmailContent inside a sign-in style scaffold. The content composable holds no
 * state of its own. It reads the email, error, warning and submit flags from uiState and reports
 * edits, focus changes and submit presses through callbacks that the screen wires to view-model
 * methods. On submit, focus is cleared first and then the view model is asked to send
 * verification, with the failure and OTP navigation callbacks passed along.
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
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBox
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBoxText
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryEmailUiState
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack50
import com.solvotia.airindia.ui.ui.theme.AiGrayG900
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiGreyG900
import com.solvotia.airindia.ui.ui.theme.AiOrange0400
import com.solvotia.airindia.ui.ui.theme.AiOrange500
import com.solvotia.airindia.ui.ui.theme.AiOrangeLow
import com.solvotia.airindia.ui.ui.theme.AiSubTitleText
import dialogs.AlertDialog
import dialogs.renderSection
import keyboard.KeyboardVisibilityEffect
import app.ui.bottomsheet.SignInBackgroundScreen
import spacer.spacerHeight
import text.AIText
import text.TextType
import app.otp2.AILoyaltyOutlinedTextField

/**
 * Every value comes from uiState and every action leaves through a lambda, so fixed state is
 * enough to preview or test it. It adds no outer container, so the stacking and spacing of its
 * children come from the enclosing content slot.
 */
@Composable
fun UpdatePrimaryEmailContent(
    uiState: UpdatePrimaryEmailUiState,
    updateEmail: (String) -> Unit,
    sendEmailVerification: () -> Unit,
    validateEmail: (Boolean) -> Unit,
    clearFocus: () -> Unit,
) {
    // The resource is uppercased at runtime, so the string resource itself need not be written in
    // capitals.
    AIText(
        text = stringResource(R.string.html_ft_primary_email_id_uppercase).uppercase(),
        textAlign = TextAlign.Start,
        style = AITypography.current.h6,
        color = AiGrayG900,
        type = TextType.Plain(0)
    )
    // This notice and the warningMessage box never show together. With warningMessage null, this
    // notice appears above the instruction text. Once a warning id is set, this notice is dropped
    // and the warning box appears below the instruction instead.
    if (uiState.warningMessage == null) {
        InfoAlertBox(
            text = InfoAlertBoxText.Normal(stringResource(R.string.html_ft_please_check_your_email_id_no_track_with_us)),
            textColor = AiGreyG900,
            iconColor = AiOrange500,
            backgroundColor = AiOrange0400,
            borderColor = AiOrangeLow,
            icon = R.drawable.alert_icon_warning_orange_500,
            iconSize = 20.dp,
            verticalAlignment = Alignment.Top,
            textStyle = AITypography.current.bodyMedium,
        )
    }
    AIText(
        text = stringResource(R.string.html_ft_to_continue_please_provide_your_primary_email_id),
        textAlign = TextAlign.Start,
        color = AiSubTitleText,
        style = AITypography.current.bodyMedium,
        type = TextType.Plain(0)
    )
    // warningMessage is a string resource id, resolved here. It uses the same colours as the
    // default notice but a different icon.
    uiState.warningMessage?.let {
        InfoAlertBox(
            text = InfoAlertBoxText.Normal(stringResource(it)),
            textColor = AiGreyG900,
            iconColor = AiOrange500,
            backgroundColor = AiOrange0400,
            borderColor = AiOrangeLow,
            icon = R.drawable.notification,
            iconSize = 20.dp,
            verticalAlignment = Alignment.Top,
            textStyle = AITypography.current.bodyMedium,
        )
    }
    // clip comes before background so the grey fill follows the rounded corners, and padding comes
    // last so it insets the content inside the filled area.
    Column(
        Modifier
            .clip(RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM))
            .fillMaxWidth()
            .background(AiGreyG50)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        AIText(
            text = stringResource(R.string.html_ft_email_address),
            textAlign = TextAlign.Start,
            style = AITypography.current.subtitle1_n_regular,
            color = AiBlack50,
            type = TextType.Plain(0)
        )
        AIText(
            text = stringResource(R.string.enter_new_email_address),
            textAlign = TextAlign.Start,
            color = AiSubTitleText, style = AITypography.current.bodyMedium,
            type = TextType.Plain(0)
        )
        // The field is controlled: it shows uiState.email and sends every keystroke to
        // updateEmail. The displayed text therefore changes only when the view model emits new
        // state.
        AILoyaltyOutlinedTextField(
            value = uiState.email,
            onValueChange = updateEmail,
            label = stringResource(R.string.lbl_email),
            errorText = uiState.emailError?.let {
                stringResource(it)
            },
            showTrailingIcon = true,
            onTrailingIconClick = { updateEmail("") },
            onFocusChanged = { validateEmail(it.isFocused) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            isError = uiState.emailError != null,
            singleLine = true,
        )
    }
    spacerHeight(8.dp)
    // The button is disabled while isSubmitEnabled is false. clearFocus is called before
    // sendEmailVerification, so the field is asked to give up focus before the request starts.
    OutlinedButton(
        text = stringResource(R.string.html_ft_submit),
        modifier = Modifier.fillMaxWidth(),
        onClick = {
            clearFocus()
            sendEmailVerification()
        },
        enabled = uiState.isSubmitEnabled
    )
}

/**
 * This is the stateful wrapper: it collects state, layers loading and alert UI over the form, and
 * adapts view-model methods into the content callbacks.
 */
@Composable
fun UpdatePrimaryEmailScreen(
    navigateBack: () -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    viewModel: UpdatePrimaryEmailViewModel,
    navigateToWebView: (url: String, title: String) -> Unit,
    navigateToUpdateEmailFailureScreen: (String) -> Unit,
    navigateToOtpVerificationScreen: () -> Unit,
) {
    // Collection follows the lifecycle, so state emitted while the screen is in the background is
    // picked up when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // When the keyboard hides, focus is cleared, which makes the field report a blur through
    // onFocusChanged.
    KeyboardVisibilityEffect {
        if (it.not())
            focusManager.clearFocus()
    }
    // The dismiss handler is a no-op, so the overlay stays until isLoading becomes false.
    if (uiState.isLoading) {
        renderSection(isVisible = true, onDismissRequest = {})
    }
    // At most one dialog is shown. Only NO_INTERNET and SOMETHING_WENT_WRONG are drawn here; any
    // other AlertType value draws nothing.
    if (uiState.alertDialogUiState != null) {
        if (uiState.alertDialogUiState == AlertType.NO_INTERNET) {
            // OK only clears the alert, which returns the user to the form so they can submit
            // again.
            AlertDialog(
                title = stringResource(R.string.connection_error),
                subTitle = stringResource(R.string.no_internet_please_check_your_inernet_and_try_again),
                positiveButtonText = stringResource(R.string.txt_ok),
                onClickPositiveBtn = {
                    viewModel.clearAlert()
                }
            )
        } else if (uiState.alertDialogUiState == AlertType.SOMETHING_WENT_WRONG) {
            // The positive button clears the alert and opens the support page in a web view titled
            // with the write-us string. The header action only clears the alert. context.getString
            // is used because this lambda runs outside composition, where stringResource cannot be
            // called.
            AlertDialog(
                title = stringResource(R.string.lbl_something_went_wrong),
                subTitle = stringResource(R.string.lbl_try_again),
                positiveButtonText = stringResource(R.string.lbl_write_us),
                header = stringResource(R.string.lbl_cancel),
                onClickPositiveBtn = {
                    viewModel.clearAlert()
                    navigateToWebView(
                        "https://www.airline.example/in/en/contact-us/customer-support-portal/maharaja-club.html?subcategory=Account%20Query&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                        context.getString(R.string.lbl_write_us)
                    )
                },
                onHeaderClick = viewModel::clearAlert,
            )
        }
    }
    // The scaffold supplies the top bar title, and navigateBack is handed straight to its back
    // button.
    SignInBackgroundScreen(
        topBarTitle = stringResource(R.string.html_ft_update_primary_email_id),
        onBackClick = navigateBack,
        baseUIState = baseUIState,
        updateBaseUIState = updateBaseUIState
    ) {
        // The submit lambda passes both navigation callbacks into sendEmailVerification, so the
        // view model can invoke them itself.
        UpdatePrimaryEmailContent(
            uiState,
            updateEmail = viewModel::updateEmail,
            sendEmailVerification = {
                viewModel.sendEmailVerification(
                    navigateToUpdateEmailFailureScreen,
                    navigateToOtpVerificationScreen
                )
            },
            clearFocus = focusManager::clearFocus,
            validateEmail = viewModel::validateEmail
        )
    }
}
