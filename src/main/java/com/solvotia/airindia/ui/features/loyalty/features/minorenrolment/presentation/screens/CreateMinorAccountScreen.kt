/*
 * Renders the add-minor form screen from state passed in by the caller and reports user actions
 * through sendEvent, updateAkamaiState, addMinor and the navigation callbacks. When the challenge
 * state asks for it, the screen clears that flag and starts a ChallengeManager challenge; a cancel
 * or failure writes the technical-error title and message back into the same state. A non-blank
 * error title then shows an AlertDialog, and the two private helpers choose its buttons by
 * comparing that title with the technical-error label. The body is a scrolling white card holding
 * the form, terms and information box, above a fixed bottom bar whose submit button is enabled
 * only when all three validity flags hold.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.openExternalWebView
import com.solvotia.airindia.ui.features.authentication.presentation.state.AKAMAIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.AlertsView
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.InfoBoxContent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.InformationBox
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.MinorCreationForm
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.PickerViews
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.TNCView
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.CreateMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.CreateMinorAccountFormState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.DobUIState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.EmailState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.PhoneNumberState
import com.solvotia.airindia.ui.ui.MainActivity
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiXXLightGray
import analytics.AnalyticsTracker
import app.challenge.ChallengeManager
import app.ui.KeyboardVisibilityEffect
import button.LabeledButton
import app.ui.button2.OutlinedButton
import app.ui2.AlertDialog
import app.ui2.renderSection
import text.render.StyledText
import text.render.TextVariant

@Composable
fun CreateMinorAccountScreen(
    uiState: CreateMinorAccountFormState,
    emailState: EmailState,
    phoneNumberState: PhoneNumberState,
    dobState: DobUIState,
    sendEvent: (CreateMinorAccountEvent) -> Unit,
    addMinor: () -> Unit,
    phoneNumber: String?,
    navigateToWebView: (url: String, title: String) -> Unit,
    onBackClick: () -> Unit,
    akamaiState: AKAMAIState,
    updateAkamaiState: (AKAMAIState) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Null when the context is not a MainActivity, and this possibly null value is what the
    // challenge is started with.
    val activity = context as? MainActivity

    // Uses the same page name as the submit analytics call below.
    OnPageLoadEvent(pageName = "Create Minor")
    // Clears focus once the keyboard is hidden.
    KeyboardVisibilityEffect(onKeyboardVisibilityChanged = { visibility ->
        if (!visibility) {
            // The false argument is clearFocus's force flag.
            focusManager.clearFocus(false)
        }
    })

    // This block runs during composition, so the flag is reset first; once the caller applies that
    // copy, later recompositions skip the block instead of starting the challenge again.
    if (akamaiState.showChallenge) {
        updateAkamaiState(akamaiState.copy(showChallenge = false))
        // Each callback copies from the akamaiState captured in this composition, so it writes
        // that snapshot's other fields back along with the new error values.
        ChallengeManager.startChallenge(
            activity,
            akamaiState.challengeContext,
            object : ChallengeManager.ChallengeListener {
                val TAG = "AKAMAI"

                // The showChallenge flag was already cleared above, so success leaves the screen
                // as it is.
                override fun onChallengeActionSuccess() {}

                // Setting the technical-error label as the title opens the dialog below with no
                // cancel button and a contact-us confirm button.
                override fun onChallengeActionCancel() {
                    updateAkamaiState(
                        akamaiState.copy(
                            errorTitle = context.getString(R.string.bets_tech_error_lbl),
                            errorMessage = context.getString(R.string.bets_tech_error_desc),
                            showChallenge = false
                        )
                    )
                }

                // A failure is handled exactly like a cancel, and the error text passed in is not
                // shown.
                override fun onChallengeActionFailure(error: String?) {
                    updateAkamaiState(
                        akamaiState.copy(
                            errorTitle = context.getString(R.string.bets_tech_error_lbl),
                            errorMessage = context.getString(R.string.bets_tech_error_desc),
                            showChallenge = false
                        )
                    )
                }
            })
    }

    // A null or blank title means no dialog; the dialog stays until one of its buttons clears both
    // title and message.
    if (!akamaiState.errorTitle.isNullOrBlank()) {
        val alertTitle = akamaiState.errorTitle ?: context.getString(R.string.txt_error)
        // A null message falls back to the generic error body.
        val alertBodyText = akamaiState.errorMessage ?: context.getString(R.string.msg_err_gen_bd)
        AlertDialog(
            title = alertTitle,
            message = alertBodyText,
            dismissButtonText = getCancelButtonText(context, akamaiState),
            onDismissClick = {
                updateAkamaiState(akamaiState.copy(errorTitle = null, errorMessage = null))
            },
            confirmButtonText = getOkButtonText(context, akamaiState),
            onConfirmClick = {
                updateAkamaiState(akamaiState.copy(errorTitle = null, errorMessage = null))
                if (getCancelButtonText(context, akamaiState) == null) {
                    // getCancelButtonText sees the captured state, not the cleared copy, so it
                    // still finds the technical-error title; only then is the support page opened,
                    // and nothing opens if the context is not an Activity.
                    val activity = context as? Activity
                    if (activity != null) {
                        openExternalWebView(
                            activity,
                            "https://www.carrier.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
                        )
                    }
                }
            },
        )
    }

    // The background comes before statusBarsPadding, so the colour also fills the area behind the
    // status bar.
    val mainModifier = Modifier
        .fillMaxSize()
        .background(aiXXLightGray, shape = RectangleShape)
        .statusBarsPadding()
        .composed {
            // composed lets the interaction source be remembered inside the modifier chain; with
            // indication set to null, a tap gives no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // A tap on any area that does not consume it drops focus from the form fields,
                // which also hides the keyboard.
                focusManager.clearFocus(false)
            }
        }
        .navigationBarsPadding()
    // The top bar shows the same title string as the card heading, but in upper case.
    Scaffold(
        modifier = mainModifier,
        topBar = {
            LabeledButton(
                icon = R.drawable.arrow_back_ios_24,
                onClick = onBackClick,
                text = stringResource(R.string.lbl_add_new_minor).uppercase(),
                iconSize = 24.dp
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the card whatever height the submit bar leaves, and
                // verticalScroll comes after it, so the card scrolls inside that space while the
                // bar stays visible.
                Column(
                    modifier = Modifier
                        .padding(24.dp)
                        .weight(1f)
                        .background(
                            color = aiWhite,
                            RoundedCornerShape(Dimens.BORDER_RADIUS_SMALL)
                        )
                        .border(1.dp, aiGrey.copy(alpha = 0.1f), RoundedCornerShape(Dimens.BORDER_RADIUS_SMALL))
                        .verticalScroll(rememberScrollState())
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp, 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        StyledText(
                            text = stringResource(R.string.lbl_add_new_minor),
                            color = aiGlobalBlack,
                            textAlign = TextAlign.Start,
                            style = AITypography.current.subtitle1_n_regular,
                            variant = TextVariant.Indexed(0)
                        )
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(24.dp)
                        ) {
                            // A null phone number is passed on as an empty string.
                            MinorCreationForm(
                                uiState = uiState,
                                sendEvent = sendEvent,
                                dobState = dobState,
                                focusManager = focusManager,
                                emailState = emailState,
                                phoneNumberState = phoneNumberState,
                                phoneNumber = phoneNumber ?: ""
                            )
                            // Terms acceptance reads uiState and reports through the same
                            // sendEvent as the form.
                            TNCView(uiState, sendEvent, navigateToWebView)
                        }
                    }

                    // The information box sits inside the scrolling card, below the padded form
                    // column, so it scrolls with the form.
                    InformationBox(content = { InfoBoxContent(navigateToWebView) })
                }
                // The bottom bar is outside the scroll container, so the submit button stays in
                // view at every scroll position.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = aiWhite,
                            RectangleShape
                        )
                        .padding(22.dp, 18.dp)
                ) {
                    // Every one of the three flags must be true; for example, a valid form with an
                    // invalid email keeps the button disabled.
                    val isFormValid =
                        uiState.formIsValid && emailState.formIsValid && phoneNumberState.formIsValid
                    // The click is tracked before addMinor runs, so it is recorded even if adding
                    // the minor later fails.
                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = isFormValid,
                        text = stringResource(R.string.lbl_common_submit_datavalidation),
                        onClick = {
                            AnalyticsTracker.trackLinkClick(
                                includeUserInfo = true,
                                pageName = "Create Minor",
                                buttonName = "Create Minor - Submit",
                                siteSection = "Loyalty",
                                siteSubSection = "Profile | Minors | Add Minor"
                            )
                            addMinor()
                        },
                    )
                }
                // Both views receive the form state and decide for themselves what to show from
                // it.
                PickerViews(uiState, sendEvent, dobState)
                AlertsView(uiState, navigateToWebView)
            }
        }
        // The loader is emitted after the Box within the Scaffold content and only while
        // uiState.showLoader is true.
        if (uiState.showLoader) renderSection(true)
    }
}

// The technical-error dialog has no cancel action.
private fun getCancelButtonText(
    context: Context,
    akamaiState: AKAMAIState
) = if (akamaiState.errorTitle == context.getString(R.string.bets_tech_error_lbl)) null else context.getString(
    R.string.exit_lbl
)

// The technical-error dialog offers to contact support instead of a plain OK.
private fun getOkButtonText(
    context: Context,
    akamaiState: AKAMAIState
) = if (akamaiState.errorTitle != context.getString(R.string.bets_tech_error_lbl)) {
    // Every title other than the technical-error label, including a generic error title, gets the
    // plain OK label.
    context.getString(R.string.OK)
} else {
    // Here the confirm action also opens the support page, because getCancelButtonText returns
    // null for this same title.
    context.getString(R.string.contact_us_lbl)
}
