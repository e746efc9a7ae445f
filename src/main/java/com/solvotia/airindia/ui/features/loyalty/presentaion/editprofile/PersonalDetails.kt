/*
 * Builds the personal-details edit screen for a loyalty profile as a Compose function that holds
 * no data of its own: it reads `LoyaltyLandingUiState` and `UpdatePrimaryContactUiState` and
 * reports every action back through the callbacks and `EditProfileUIEvents` it is given. System
 * back, the top labeled button and the profile-update result each drive a dialog flag or status,
 * and these flags decide which `AlertDialog` is drawn above the scrollable form. The OTP status
 * from the contact-update flow either shows an error dialog or, when it becomes
 * `ABLE_TO_SEND_OTP`, moves to the contact-update screen. Saving first checks the field-validity
 * maps and the travel documents locally, and only then sends `SaveMemberDetails`.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import analytics.logClickEvent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonColorStyle
import buttonstyle.ButtonOutline
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.OtpApiStatus
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import dialog.AlertDialog
import labeledbutton.LabeledButton
import app.ui.button2.OutlinedButton
import palette.ButtonLabel
import palette.ButtonLabelDisabled
import palette.ButtonSurface
import palette.ButtonTint

/**
 * Pending changes are found by comparing the first record of `membershipDetailsForProfileEdit`
 * with the first record of `membershipDetails` using `equals`. The discard dialogs, the enabled
 * state of the save button and the early exit on back all rely on this comparison.
 */
@Composable
fun PersonalDetailsScreen(
    onBackClick: (route: LoyaltyRoute) -> Unit,
    uiState: LoyaltyLandingUiState,
    onStateClick: (String) -> Unit,
    onDismissAlert: () -> Unit,
    events: ((EditProfileUIEvents) -> Unit)?,
    getMembershipDetailsFromServer: () -> Unit,
    onOtherStateClick: (String) -> Unit,
    onCorporateStateClick: (String) -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    checkUpdatePrimaryContactEligibility:(Boolean?) -> Unit,
    updatePrimaryContactUiState: UpdatePrimaryContactUiState,
    externalWebViewNavigation:(String) -> Unit,
    updateDialogForUnsavedChanges:(Boolean) -> Unit,
    navigateToUpdateContact :() -> Unit,
    clearOtpApiStatus:() -> Unit
) {
    // Sends the page-load analytics event under the same screen name that the save button's click
    // event uses.
    OnPageLoadEvent("Loyalty Edit Profile - Personal Details")

    val context = LocalContext.current
    // Setting this to true does not open a dialog right away; it starts the unsaved-changes check
    // further down, which either leaves at once or asks first.
    var showUnsavedChangesDialogue by remember { mutableStateOf(false) }
    var showCategoryExitDialogue by remember { mutableStateOf(false) }
    var selectedCategory by remember { mutableStateOf(false) }

    // Takes over system back so that leaving always goes through the unsaved-changes check instead
    // of popping the screen directly.
    BackHandler {
        showUnsavedChangesDialogue = true
    }

    // Keyed on the two values it overwrites, so if anything else brings back the bottom navigation
    // or changes the status bar colour while this screen is shown, the effect runs again and hides
    // or clears them.
    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
        updateBaseUIState(
            baseUIState.copy(
                bottomNavigationVisibility = false, statusBarColor = AiTransparent
            )
        )

    }

    // State key for LaunchedEffect - ensures it runs again upon composition restoration
    var shouldExecuteEffect by rememberSaveable { mutableStateOf(true) }
    // Because the flag is saveable and is set to false after the first run, the eligibility check
    // (called with null) does not run again when the composition is restored. It only runs again
    // after the disposal below has set the flag back to true.
    LaunchedEffect(shouldExecuteEffect) {
        if(shouldExecuteEffect){
            checkUpdatePrimaryContactEligibility(null)
            shouldExecuteEffect =false
        }
    }
    
    // `Unit` as the key means this registers once and its `onDispose` fires only when the screen
    // leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            shouldExecuteEffect = true
        }
    }

    // Any non-empty status opens this dialog. When the status equals the localized success string,
    // the status becomes the title and a fixed message becomes the text. Any other status is shown
    // as the text under a generic technical-difficulty title.
    if (!uiState.profileUpdateStatus.isNullOrEmpty()) {
        AlertDialog(
            title = if (uiState.profileUpdateStatus.equals(stringResource(R.string.success))) uiState.profileUpdateStatus
                ?: "" else stringResource(
                R.string.we_re_facing_some_technical_difficulty_please_try_again_later
            ),
            text = if (uiState.profileUpdateStatus.equals(stringResource(R.string.success))) stringResource(
                R.string.profile_updated
            ) else uiState.profileUpdateStatus
                ?: "",
            confirmText = stringResource(R.string.got_it),
            onConfirm = {
                if (uiState.profileUpdateStatus.equals("Success")) {
                    // This runs only when the status is the literal "Success". The steps go in
                    // order: refresh from the server, clear the edit copy, then return to the
                    // profile menu. In every case `onDismissAlert` runs afterwards.
                    getMembershipDetailsFromServer()
                    events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                    onBackClick(LoyaltyRoute.PROFILE_MENU)
                }
                onDismissAlert()
            })
    }

    // The double negation reads as "if the dialog flag is set". When the first edited record
    // equals the first server record, nothing is pending, so this navigates straight back once from
    // an effect and no dialog is shown.
    if (!showUnsavedChangesDialogue.not()) {
        // If `membershipDetails` is empty, the left side is null, the check is not `== true`, and
        // the discard dialog is shown even though there is nothing to lose.
        if (uiState.membershipDetails.firstOrNull()?.equals(uiState.membershipDetailsForProfileEdit.firstOrNull()) == true) {
            // The flag is reset before navigating so that this branch, and the effect with it,
            // drops out of composition instead of firing again.
            LaunchedEffect(Unit) {
                showUnsavedChangesDialogue = false
                onBackClick(LoyaltyRoute.PROFILE_MENU)
            }
        } else {
            // Close only hides the dialog. Discard clears the edit state and navigates, but leaves
            // the flag set.
            AlertDialog(title = stringResource(id = R.string.discard_changes),
                text = stringResource(R.string.unsaved_modifications_will_be_lost),
                dismissText = stringResource(R.string.close),
                confirmText = stringResource(R.string.discard),
                onDismiss = { showUnsavedChangesDialogue = false },
                onConfirm = {
                    events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                    onBackClick(
                        LoyaltyRoute.PROFILE_MENU
                    )
                })
        }
    }

    // Confirming clears the edit state and sets `selectedCategory` before hiding the dialog; this
    // screen itself never sets `showCategoryExitDialogue` to true.
    if (!showCategoryExitDialogue.not()) {
        AlertDialog(
            title = stringResource(id = R.string.discard_changes),
            text = stringResource(R.string.unsaved_modifications_will_be_lost),
            dismissText = stringResource(R.string.close),
            confirmText = stringResource(R.string.discard),
            onDismiss = { showCategoryExitDialogue = false },
            onConfirm = {
                events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                selectedCategory = true
                showCategoryExitDialogue = false
            })
    }

    // The flag comes from the contact-update state, not from this screen. Each button reports its
    // choice through `updateDialogForUnsavedChanges` (false for cancel, true for discard), and the
    // caller decides what happens next.
    if (updatePrimaryContactUiState.showUnsavedChangesDialog) {
        AlertDialog(
            title = stringResource(id = R.string.discard_changes),
            text = stringResource(R.string.discard_changes_contact_detail_texts),
            dismissText = stringResource(R.string.cancel_text),
            confirmText = stringResource(R.string.discard_changes_text),
            onDismiss = { updateDialogForUnsavedChanges(false) },
            onConfirm = { updateDialogForUnsavedChanges(true) })
    }

    // Each error dialog stays on screen for as long as `otpApiStatus` holds its value; every
    // button hands control to `clearOtpApiStatus`.
    when (updatePrimaryContactUiState.otpApiStatus) {
        OtpApiStatus.NO_NETWORK -> {
            AlertDialog(
                title = stringResource(id = R.string.no_network),
                text = stringResource(id = R.string.try_again_network_connectivity),
                confirmText = stringResource(id = R.string.got_it),
                onConfirm = {
                    clearOtpApiStatus()
                }
            )
        }

        OtpApiStatus.LIMIT_EXCEEDED -> {
            AlertDialog(
                title = ExtensionFunctions.toTitleCase(
                    stringResource(
                        id = R.string.let_s_try_this_later
                    )
                ),
                text = stringResource(id = R.string.you_have_reached_max),
                confirmText = stringResource(id = R.string.got_it),

                onConfirm = {
                    clearOtpApiStatus()
                }
            )
        }
        // Cancel passes `clearOtpApiStatus` directly as the handler. Contact-us clears the status
        // first and then opens the support page in the external web view.
        OtpApiStatus.GENERIC_ERROR -> {
            AlertDialog(
                title = stringResource(id = R.string.edit_contact_error_msg_title),
                text = stringResource(id = R.string.edit_contact_error_msg_desc),
                dismissText = stringResource(id = R.string.cancel),
                confirmText = stringResource(id = R.string.contact_us_now),

                onDismiss = clearOtpApiStatus,
                onConfirm = {
                    clearOtpApiStatus()
                    externalWebViewNavigation("https://support.airline.example/contact-us/customer-support-portal/loyalty-club.html?subcategory=Account%20Query&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB")
                }
            )
        }
        else -> {}
    }

    // Keyed on the status, so the navigation fires once each time the status changes to
    // `ABLE_TO_SEND_OTP`, not on every recomposition.
    LaunchedEffect(updatePrimaryContactUiState.otpApiStatus){
        if(updatePrimaryContactUiState.otpApiStatus == OtpApiStatus.ABLE_TO_SEND_OTP)
            navigateToUpdateContact()
    }

    // Main scrollable content
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(AiTransparent)
            .verticalScroll(rememberScrollState())
    ) {
        // This button only sets the same flag as system back, so it leaves the screen through the
        // same unsaved-changes check and lands on `PROFILE_MENU`.
        LabeledButton(
            text = stringResource(R.string.membership_statement),
            onClick = { showUnsavedChangesDialogue = true },
            iconRes = R.drawable.view_medallion_ic
        )

        Column(
            Modifier
                .wrapContentHeight()
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 64.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Spacer(Modifier.padding(top = 12.dp))
            // Each section gets the shared state and the same `events` callback and reports its
            // edits through it; only the contact and corporate/other sections also receive their
            // own state-picker callbacks.
            PersonalInformation(uiState, events)
            ContactInformation(uiState, events, onStateClick, 
                updatePrimaryContactUiState,checkUpdatePrimaryContactEligibility,externalWebViewNavigation)
            CorporateInfo(uiState, events, onCorporateStateClick)
            OtherContactInfo(uiState, events, onOtherStateClick)

            // True when any single list has more than three entries, not when the combined count
            // does. For example, 4 phones and 1 address give true, while 3 addresses, 3 phones and
            // 3 emails give false. A missing record or contact gives false.
            val totalContactDetails =
                uiState.membershipDetailsForProfileEdit.firstOrNull()
                    ?.contact?.run {
                        listOf(
                            addresses?.size ?: 0, phones?.size ?: 0, emails?.size ?: 0
                        ).any { it > 3 }
                    } ?: false

            if (totalContactDetails) {
                AdditionalContactInformation(uiState, events)
            }

            TravelDocuments(uiState, events)

            val personalDet = stringResource(id = R.string.personal_dt)
            // Enabled unless the first edited record equals the first server record. If the edit
            // list is empty, the comparison is null, so the button stays enabled.
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                text = personalDet,
                enabled = !(uiState.membershipDetailsForProfileEdit.firstOrNull()?.equals(uiState.membershipDetails.firstOrNull()) == true),
                onClick = {
                    logClickEvent("Loyalty Edit Profile - Personal Details", "Save Personal Details", null, null)

                    // Condition to check validity of various fields
                    val vstatus = uiState.isProfileEditFieldsValid.isNullOrEmpty()
                            || uiState.isProfileEditFieldsValid.values.all { it }
                    val mandatoryStatus = uiState.isProfileEditFieldsMandatoryValid.isNullOrEmpty()
                            || uiState.isProfileEditFieldsMandatoryValid.values.all { it }

                    // Condition to check validity of documents
                    val docStatus = uiState.membershipDetailsForProfileEdit.firstOrNull()
                        ?.individual?.identity?.documents?.all { doc ->
                            doc.number.isNullOrEmpty().not() && (doc.number?.length ?: 0) <= 50 &&
                                    doc.expiryDate.isNullOrEmpty().not()
                        } ?: true

                    // Travel document field validity; not part of the check below
                    val isValidStatus =
                        uiState.isProfileEditTravelDocFieldsValid.any { isValid -> isValid }

                    // If any condition is false, show a toast message and return
                    if (!(vstatus && mandatoryStatus && docStatus)) {
                        // Reached when any one of three checks fails. A field map fails if it has
                        // any false entry, so {a=true, b=false} fails, while a null or empty map
                        // passes. The document check fails if any document has an empty number, a
                        // number longer than 50 characters (51 fails) or an empty expiry; no
                        // document list at all passes.
                        Toast.makeText(
                            context,
                            context.getString(R.string.data_is_not_valid_please_check),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Returns before `SaveMemberDetails` is sent, so nothing leaves this
                        // screen when the data is invalid.
                        return@OutlinedButton
                    }
                    events?.invoke(EditProfileUIEvents.SaveMemberDetails)
                })

            Spacer(Modifier.height(10.dp))

            val cancel = stringResource(id = R.string.cancel)
            // Unlike back and the top button, Cancel clears the edit state and navigates
            // immediately, without checking for unsaved changes.
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                border = ButtonOutline(border = BorderStroke(1.dp, AiRedR500)),
                colors = ButtonColorStyle(
                    ButtonTint,
                    ButtonDefaults.buttonColors(
                        containerColor = ButtonSurface,
                        contentColor = ButtonLabel,
                        disabledContainerColor = ButtonSurface,
                        disabledContentColor = ButtonLabelDisabled
                    ),
                    null
                ),
                enabled = true,
                text = cancel
            ) {
                // The edit state is cleared before navigating, so the edit copy is reset when the
                // profile menu opens.
                events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                onBackClick(LoyaltyRoute.PROFILE_MENU)
            }

            Spacer(Modifier.height(18.dp))
        }

    }
}
