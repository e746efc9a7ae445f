/*
 * Builds the loyalty profile Preferences edit screen in Compose. Two copies of the member data in
 * uiState decide how it behaves: membershipDetails holds the saved data and
 * membershipDetailsForProfileEdit holds the edited data. The first entry of each list is compared
 * to decide whether Save is enabled and whether leaving the screen needs an unsaved-changes
 * prompt. A save is sent as an event, and its outcome returns through profileUpdateStatus, which
 * drives the result dialog. On success the screen refreshes the membership data, clears the edit
 * state and navigates to PROFILE_MENU.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import analytics.logEvent
import android.content.Context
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.PrimaryButton
import colors.ai_secondary_white
import colors.secondary_button_content
import colors.secondary_button_disabled_content
import colors.secondary_button_tint
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import dialog.AIDialog
import style.DSButtonBorder
import style.DSButtonColors
import topbar.TopAppBarRight

@Composable
fun PreferencesScreen(
    onBackClick: (route: LoyaltyRoute?) -> Unit,
    uiState: LoyaltyLandingUiState,
    onDismissAlert: () -> Unit,
    events: ((EditProfileUIEvents) -> Unit)?,
    getMembershipDetailsFromServer: () -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit

) {
    OnPageLoadEvent("Loyalty Edit Profile - Preferences")
    var showUnsavedChangesDialogue by remember { mutableStateOf(false) }
    var showCategoryExitDialogue by remember { mutableStateOf(false) }
    var selectedCategory by remember { mutableStateOf(false) }
    val context: Context = LocalContext.current
    // The system back button never navigates directly. It only raises the unsaved-changes flag, so
    // leaving always goes through the comparison below.
    BackHandler {
        showUnsavedChangesDialogue = true
    }
    // The keys are the two fields this effect overwrites. If the caller feeds the updated state
    // back, the effect runs once more with the same values, and after that the keys stop changing.
    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
        updateBaseUIState(
            baseUIState.copy(
                bottomNavigationVisibility = false,
                statusBarColor = AiTransparent
            )
        )
    }
    // A non-empty status means a save finished. A status equal to the success text is shown as
    // the title over the success subtitle. Any other status becomes the subtitle under the
    // failure title.
    if (!uiState.profileUpdateStatus.isNullOrEmpty()) {
        AIDialog(
            title = if (uiState.profileUpdateStatus.equals(stringResource(R.string.success), ignoreCase = true)) {
                uiState.profileUpdateStatus ?: ""
            } else {
                stringResource(R.string.change_is_not_successful_title)
            },
            subtitle = if (uiState.profileUpdateStatus.equals(stringResource(R.string.success), ignoreCase = true)) {
                stringResource(id = R.string.change_is_successful_subtitle)
            } else {
                uiState.profileUpdateStatus ?: ""
            },
            positiveButtonText = stringResource(R.string.ok),
            onPositiveButtonClick = {
                if (uiState.profileUpdateStatus.equals("Success", ignoreCase = true)) {
                    getMembershipDetailsFromServer.invoke()
                    events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                    onBackClick.invoke(LoyaltyRoute.PROFILE_MENU)
                }
                onDismissAlert.invoke()
            },
        )
    }
    if (showUnsavedChangesDialogue) {
        // The data counts as unchanged only when the saved entry is non-null and equal to the
        // edited one. For example, if both lists are empty, membershipData is null, isModelsSame
        // is false, and the prompt is shown even though nothing was edited.
        val membershipData = uiState.membershipDetails.firstOrNull()
        val isModelsSame = membershipData != null &&
                membershipData == uiState.membershipDetailsForProfileEdit.firstOrNull()
        if (isModelsSame) {
            // Navigation runs as an effect rather than during composition. The flag is reset first
            // so the screen does not trigger the exit again if it is composed once more before
            // leaving.
            LaunchedEffect(Unit) {
                showUnsavedChangesDialogue = false
                onBackClick.invoke(LoyaltyRoute.PROFILE_MENU)
            }
        } else {
            // Exit clears the edited copy before navigating, so the next visit starts from the
            // saved data. Cancel only hides the dialog and keeps the user's edits.
            AIDialog(
                title = stringResource(R.string.unsaved_changes),
                subtitle = stringResource(R.string.unsaved_changes_subtitle),
                negativeButtonText = stringResource(R.string.cancel_changes),
                onNegativeButtonClick = {
                    showUnsavedChangesDialogue = false
                },
                positiveButtonText = stringResource(R.string.exit),
                onPositiveButtonClick = {
                    events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                    onBackClick.invoke(LoyaltyRoute.PROFILE_MENU)
                },
            )
        }
    }
    // Confirming this prompt clears the edit state and sets selectedCategory, but the user stays
    // on this screen rather than navigating.
    if (showCategoryExitDialogue) {
        AIDialog(
            title = stringResource(R.string.unsaved_changes),
            subtitle = stringResource(R.string.unsaved_changes_subtitle),
            negativeButtonText = stringResource(R.string.cancel_changes),
            onNegativeButtonClick = {
                showCategoryExitDialogue = false
            },
            positiveButtonText = stringResource(R.string.exit),
            onPositiveButtonClick = {
                events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                selectedCategory = true
                showCategoryExitDialogue = false
            },
        )
    }


    // The scroll modifier is on the outer column, so the top bar scrolls away together with the
    // cards.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(AiTransparent)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // The right slot holds a left-arrow icon and takes the same path as the system back
        // button.
        TopAppBarRight(
            headline = stringResource(R.string.preferences),
            rightIcon = R.drawable.ic_left_arrow,
            rightIconClick = {
                showUnsavedChangesDialogue = true
            }
        )
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    start = 20.dp,
                    top = 8.dp,
                    end = 20.dp,
                    bottom = 64.dp
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer is 12 dp tall and gets the column's 8 dp gap plus 8 dp top padding, so
            // the first card starts 28 dp below the top bar.
            Spacer(modifier = Modifier.padding(top = 12.dp))
            // Both cards get the same uiState and event sink. This composable keeps no edit data
            // of its own, so any change they make reaches Save and the exit check only through
            // uiState.
            TravelProfileInterestCard(
                uiState = uiState ,
                events = events
            )
            TopicsInterestCard(
                uiState = uiState ,
                events = events
            )
            val editedMembershipData = uiState.membershipDetailsForProfileEdit.firstOrNull()
            // Save is disabled only when a non-null edited entry equals the saved one. If the
            // edited list is empty, editedMembershipData is null and the button stays enabled.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.save),
                isEnabled = !(editedMembershipData != null &&
                        editedMembershipData == uiState.membershipDetails.firstOrNull()),
                onClick = {
                    logEvent("Loyalty Edit Profile - Preferences", "Save Preferences", null, null)
                    events?.invoke(EditProfileUIEvents.SaveMemberDetails)
                }

            )
            // With the column's 8 dp gap on each side, this 10 dp spacer puts Save and Cancel 26
            // dp apart.
            Spacer(modifier = Modifier.height(10.dp))
            // Unlike back, Cancel skips the comparison. It always discards the edited copy and
            // leaves without asking.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.cancel),
                isEnabled = true,
                colors = DSButtonColors(
                    secondary_button_tint,
                    ButtonDefaults.buttonColors(
                        containerColor = ai_secondary_white,
                        contentColor = secondary_button_content,
                        disabledContainerColor = ai_secondary_white,
                        disabledContentColor = secondary_button_disabled_content
                    )
                ),
                border = DSButtonBorder(border = BorderStroke(1.dp, AiRedR500)),
                onClick = {
                    events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                    onBackClick.invoke(LoyaltyRoute.PROFILE_MENU)
                }
            )
            // Adding the 8 dp gap and the 64 dp bottom padding, the content ends 90 dp below the
            // Cancel button.
            Spacer(modifier = Modifier.height(18.dp))
        }
    }
}
