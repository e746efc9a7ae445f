/*
 * Renders the sign-up email verification screen and sends its user actions back into the view
 * model. EmailVerificationScreen collects the view model's state flow and passes it into
 * EmailVerificationView along with a single triggerEvent callback. EmailVerificationView holds no
 * state of its own and only emits events. Those events either change the shared stateFlow
 * directly, by clearing the toast or raising a network alert, or launch the resend coroutine in
 * the view model's scope. The view then reacts to the new state: it shows a toast through a keyed
 * effect, shows the retry section while numberOfRetries is positive, and shows the contact alert
 * in preference to the regular alert.
 */
package app.createaccount.ui

import android.widget.Toast
import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.auth.signin.EmailVerificationViewModel
import app.auth.signin.resendEmailCoroutine
import com.solvotia.airindia.ui.R
import app.auth.signin.ResetLoadingState
import app.ui.bottomsheet.SignInBackgroundScreen
import app.ui2.renderAlert
import app.ui2.renderSection
import app.validation.annotatedText
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.appendSpace
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.EmailVerificationEvent
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.solvotia.airindia.ui.features.authentication.presentation.state.EmailVerificationState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextDisabled
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingNew
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun EmailVerificationScreen(
    viewmodel: EmailVerificationViewModel,
    navigateToWebView: (String, String) -> Unit,
    canResend: Boolean,
    navigateBack: () -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit
) {

    // This page name matches the first argument of the link-click analytics calls below and in
    // ResendEmailClickAction, so keep them the same when renaming.
    OnPageLoadEvent("Sign Up - Verification Email Page")

    // Reading value from collectAsState subscribes this composable to stateFlow, so each update
    // made by the event handlers below recomposes the view with the new state.
    val emailVerificationState = viewmodel.stateFlow.collectAsState().value

    EmailVerificationView(
        modifier = Modifier.fillMaxSize(),
        uiState = emailVerificationState,
        triggerEvent = { event ->
            when (event) {
                EmailVerificationEvent.ResendEmail -> {
                    // The resend runs in viewModelScope rather than a composition scope, so it
                    // keeps running if the screen leaves composition mid-request.
                    viewmodel.viewModelScope.launch {
                        viewmodel.resendEmailCoroutine()
                    }
                }
                EmailVerificationEvent.ClearToastMsg -> {
                    // Resetting toastMsg to null lets the toast effect in the view fire again for
                    // a later message, even one with the same resource id.
                    viewmodel.stateFlow.update { it.copy(toastMsg = null) }
                }
                EmailVerificationEvent.ShowNetworkError -> {
                    // The network alert goes into alertConfig, which the view renders only when
                    // the contactCustomerCartAlertConfig branch yields null, such as when that
                    // config is null.
                    viewmodel.stateFlow.update { it.copy(
                        alertConfig = AlertConfig(
                            title = R.string.title_error_network_exception,
                            message = R.string.message_error_network_exception,
                            positiveButtonText = R.string.text_ok,
                            onPositiveClick = ResetLoadingState(viewmodel)
                        )
                    ) }
                }
            }
        },
        navigateToWebView = navigateToWebView,
        canResend = canResend,
        navigateBack = navigateBack,
        baseUIState = baseUIState,
        updateBaseUIState = updateBaseUIState
    )
}

@Composable
fun EmailVerificationView(
    modifier: Modifier = Modifier,
    uiState: EmailVerificationState,
    triggerEvent: (EmailVerificationEvent) -> Unit,
    navigateToWebView: (String, String) -> Unit,
    canResend: Boolean,
    navigateBack: () -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit
) {
    val context = LocalContext.current
    // Keyed on toastMsg: when it changes from null to a string resource id, the effect shows the
    // toast once and then clears it. That changes the key back to null, and the effect re-runs as
    // a no-op.
    LaunchedEffect(uiState.toastMsg) {
        uiState.toastMsg?.let {
            Toast.makeText(context, context.getString(it), Toast.LENGTH_SHORT).show()
            triggerEvent(EmailVerificationEvent.ClearToastMsg)
        }
    }

    // This is built on every recomposition, even when numberOfRetries is 0 and the text is hidden.
    // For 3 retries it reads the retry label, a bold 3 and the times label, separated by spaces.
    val retryAnnotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(fontWeight = FontWeight(400))) {
            append(stringResource(id = R.string.register_email_retry_send))
        }
        appendSpace()
        withStyle(style = SpanStyle(fontWeight = FontWeight(700))) {
            append(uiState.numberOfRetries.toString())
        }
        appendSpace()
        withStyle(style = SpanStyle(fontWeight = FontWeight(400))) {
            append(stringResource(id = R.string.text_times))
        }
    }

    // While showLoader is true, an extra section is emitted alongside the screen, and the content
    // below is still composed.
    if(uiState.showLoader){
        renderSection(hasAnimationsDisabled = true, action = {})
    }
    val backgroundText = stringResource(id = R.string.register_email)
    // The bottom action and the positive button of the contact alert open the same support page in
    // a web view. Its title is the contact-us string, resolved from context at click time.
    SignInBackgroundScreen(
        bottomActionText = annotatedText(),
        topBarTitle = backgroundText,
        onBottomActionClick = {
            AnalyticsTracker.trackLinkClick(
                "Sign Up - Verification Email Page",
                "Sign Up - Verification - Contact - Us",
                null,
                null
            )
            val title = context.getString(R.string.text_contact_us)
            navigateToWebView(
                "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                title
            )
        },
        onBackClick = navigateBack,
        showBottomAction = true,
        updateBaseUIState = updateBaseUIState,
        baseUIState = baseUIState
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally){
            // The icon is decorative, so a null contentDescription leaves it out of accessibility
            // announcements.
            Image(painter = painterResource(id = R.drawable.ic_email_verify),modifier = Modifier.size(40.dp), contentDescription = null)
            Spacer(modifier = Modifier.height(16.dp))
            // This uppercases the same resource that is used as the top bar title, so both change
            // together.
            Text(
                text = stringResource(id = R.string.register_email).uppercase(),
                color = AiTextHeadingNew,
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleL,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.resend_email_label),
                color = AiTextHeadingNew,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodyLarge,
            )
            // Shows the address from state; the copy overrides only the line height of the theme
            // style.
            Text(
                text = uiState.email,
                style = AITypography.current.subtitle_m_n.copy(lineHeight = 19.6.sp),
                color = AiBlack,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.do_not_close),
                color = AiTextBody,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodyMedium
            )
            Spacer(modifier = Modifier.height(24.dp))

            // All three retry blocks test numberOfRetries > 0. With 0, only the centered
            // didnt_receive_email text shows. With 2, the subtitle, the resend content and the
            // retry line with a bold 2 all appear, and the first two animate in.
            AnimatedVisibility(
                visible = uiState.numberOfRetries > 0,
                content = SubtitleComposables.subtitleContent
            )
            // canResend comes from the caller rather than from uiState, and it is handed, together
            // with triggerEvent, to the resend content.
            AnimatedVisibility(
                visible = uiState.numberOfRetries > 0,
                content = {
                    EmailVerificationVisibilityContent(context, canResend, triggerEvent)
                },
            )
            if (uiState.numberOfRetries > 0) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = retryAnnotatedString,
                        color = AiTextDisabled,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.bodyMedium
                    )
                }
            }
            else {
                // Full width with centered text keeps this line centered in the column, whereas
                // the retry line above sits in a row aligned to the start.
                Text(
                    text = stringResource(id = R.string.didnt_receive_email),
                    modifier = Modifier.fillMaxWidth(),
                    color = AiTextDisabled,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.bodyMedium
                )
            }
        }
    }

    // Show contact customer cart alert if available
    uiState.contactCustomerCartAlertConfig?.let { alert ->
        renderAlert(
            title = stringResource(alert.title),
            message = stringResource(alert.message),
            negativeText = alert.negativeButtonText?.let { stringResource(it) },
            negativeAction = alert.onNegativeClick,
            positiveText = alert.positiveButtonText?.let { stringResource(it) },
            positiveAction = {
                alert.onPositiveClick?.invoke()
                val title = context.getString(R.string.text_contact_us)
                navigateToWebView(
                    "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                    title
                )
            }
        )
    }
    // Show regular alert config
    ?: uiState.alertConfig?.let { alert ->
        renderAlert(
            title = stringResource(alert.title),
            message = stringResource(alert.message),
            negativeText = alert.negativeButtonText?.let { stringResource(it) },
            negativeAction = alert.onNegativeClick,
            positiveText = alert.positiveButtonText?.let { stringResource(it) },
            positiveAction = alert.onPositiveClick
        )
    }
}
