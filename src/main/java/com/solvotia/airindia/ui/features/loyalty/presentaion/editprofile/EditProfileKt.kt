/*
 * Renders the loyalty edit-profile screen, where a member switches between a personal-details view
 * and a preferences view and then saves or discards edits. On first composition,
 * processMembershipData decrypts the membership record in uiState and reorders its contact lists,
 * and the screen draws nothing until that yields a value. Edits live in
 * uiState.membershipDetailsForProfileEdit and are compared with uiState.membershipDetails. That
 * comparison decides whether Save is enabled and whether leaving or switching category must first
 * ask about unsaved changes. Saving, clearing and navigation go out through events, onBackClick
 * and the other callbacks.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.widget.Toast
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.google.gson.Gson
import kotlin.text.equals

/**
 * Hosts the whole edit flow: three dialogs driven by local flags, a category picker, the
 * per-category form sections, and Save and Cancel buttons; all persistent data stays in uiState
 * and changes only through the callbacks.
 */
@Composable
fun ShowEditProfileScreen(
    onBackClick: (LoyaltyRoute) -> Unit,
    uiState: LoyaltyLandingUiState,
    onStateClick: (String) -> Unit,
    onDismissAlert: () -> Unit,
    events: ((EditProfileUIEvents) -> Unit)?,
    getMembershipDetailsFromServer: () -> Unit,
    onOtherStateClick: (String) -> Unit,
    onCorporateStateClick: (String) -> Unit,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
) {
    val context = LocalContext.current
    // The MutableState object itself is kept so it can be handed to PersonalInformation, which can
    // then read or replace the decrypted record that this screen also reads through
    // membershipData.
    val membershipDataState = remember { mutableStateOf<MembershipDetails.ResponsePayload.MyMembershipData?>(null) }
    var membershipData by membershipDataState
    // This literal must match the "Personal Details" branch of the when block and the label the
    // picker passes to setData; a mismatch would leave the form area empty.
    val defaultCategory = "Personal Details"

    var selectedCategory by remember { mutableStateOf(false) }
    var categorySelection by remember { mutableStateOf(defaultCategory) }
    // Holds a category the user picked while edits were pending, so it can be applied only after
    // the exit dialog is confirmed.
    var categorySelectionTemp by remember { mutableStateOf(defaultCategory) }

    var showCategorySelection by remember { mutableStateOf(false) }
    var showUnsavedChangesDialogue by remember { mutableStateOf(false) }
    var showCategoryExitDialogue by remember { mutableStateOf(false) }

    // System back goes through the unsaved-changes flow instead of popping the screen directly;
    // that flow may still leave at once when nothing was edited.
    BackHandler {
        showUnsavedChangesDialogue = true
    }

    // Keyed on a constant, so decryption runs once per entry into composition, not on every
    // recomposition; it reads the edit copy, not the saved copy.
    LaunchedEffect(true) {
        membershipData = processMembershipData(uiState.membershipDetailsForProfileEdit.firstOrNull())
    }

    // Re-runs whenever either key changes and forces the bottom bar hidden and the status bar
    // transparent, so another screen changing them back is overridden while this one is shown.
    LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
        updateBaseUIState(
            baseUIState.copy(
                bottomNavigationVisibility = false,
                statusBarColor = AiTransparent
            )
        )
    }

    // Nothing below renders, dialogs included, until processMembershipData returns a record; if it
    // returns null the screen stays empty.
    if (membershipData == null) return

    // A non-empty status means a save finished; the dialog stays up until onDismissAlert
    // presumably clears the status in uiState.
    val profileUpdateStatus = uiState.profileUpdateStatus
    if (!profileUpdateStatus.isNullOrEmpty()) {
        // A status equal to the success string, ignoring case, is shown as the title with a fixed
        // success message; any other status becomes the message under the edit title.
        val title = if (uiState.profileUpdateStatus.equals(stringResource(R.string.success), ignoreCase = true)) {
            uiState.profileUpdateStatus ?: ""
        } else stringResource(
            R.string.edit
        )
        val message = if (uiState.profileUpdateStatus.equals(stringResource(R.string.success), ignoreCase = true)) {
            stringResource(R.string.save_successful_message)
        } else {
            uiState.profileUpdateStatus ?: ""
        }
        AlertDialog(
            title = title,
            message = message,
            confirmText = stringResource(R.string.ok),
            onConfirm = {
                if (uiState.profileUpdateStatus.equals("Success", ignoreCase = true)) {
                    getMembershipDetailsFromServer()
                    events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                    onBackClick(LoyaltyRoute.PROFILE)
                }
                onDismissAlert()
            }
        )
    }

    if (showUnsavedChangesDialogue) {
        val title = stringResource(id = R.string.unsaved_changes)
        val message = stringResource(id = R.string.unsaved_changes_message)
        val confirm = stringResource(id = R.string.yes)
        val dismiss = stringResource(id = R.string.no)
        val checkChanges = {
            showUnsavedChangesDialogue = false
        }
        // When the edit copy equals the saved copy there is nothing to lose, so the screen leaves
        // without asking; a null saved record always asks.
        val savedData = uiState.membershipDetails.firstOrNull()
        if (savedData != null && savedData == uiState.membershipDetailsForProfileEdit.firstOrNull()) {
            // Navigation is a side effect, so it runs in an effect rather than directly in
            // composition; the flag is reset first so the branch is not re-entered.
            LaunchedEffect(Unit) {
                showUnsavedChangesDialogue = false
                onBackClick(LoyaltyRoute.PROFILE)
            }
        } else {
            AlertDialog(
                title = title,
                message = message,
                confirmText = confirm,
                dismissText = dismiss,
                onDismiss = checkChanges,
                onConfirm = {
                    events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                    onBackClick(LoyaltyRoute.PROFILE)
                }
            )
        }
    }

    // Shown when the user switches category with pending edits; confirming discards the edits and
    // applies the pending choice.
    if (showCategoryExitDialogue) {
        val title = stringResource(id = R.string.unsaved_changes)
        val message = stringResource(id = R.string.unsaved_changes_message)
        val confirm = stringResource(id = R.string.yes)
        val dismiss = stringResource(id = R.string.no)
        AlertDialog(
            title = title,
            message = message,
            confirmText = confirm,
            dismissText = dismiss,
            onDismiss = { showCategoryExitDialogue = false },
            onConfirm = {
                events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                selectedCategory = true
                showCategoryExitDialogue = false
                categorySelection = categorySelectionTemp
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(AiTransparent)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // The header back arrow follows the same unsaved-changes flow as the system back button.
        HeaderBar(
            title = stringResource(R.string.edit_profile),
            icon = R.drawable.ic_skyming_back,
            onBack = {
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
            Spacer(modifier = Modifier.padding(top = 8.dp))
            Box {
                // Read-only field; tapping it opens the category picker
                AppTextField(
                    value = categorySelection,
                    onValueChange = {},
                    label = stringResource(R.string.category),
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    showClearIcon = false,
                    onClick = {
                        showCategorySelection = true
                    }
                )
                // The arrow is overlaid on the read-only field: full width with CenterEnd
                // alignment puts it at the right edge, inside 10dp padding.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(10.dp),
                    alignment = Alignment.CenterEnd
                )
            }

            // Branches match the exact strings the picker passes; the Preferences view shows only
            // preference cards and the other view shows contact and document sections.
            when (categorySelection) {
                "Preferences" -> {
                    Text(
                        text = "Preferences",
                        modifier = Modifier.padding(top = 15.dp),
                        color = AiBlack,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.headerStyle
                    )
                    Spacer(modifier = Modifier.padding(top = 12.dp))
                    TravelProfileInterestCard(uiState = uiState, events = events)
                    TopicsInterestCard(uiState = uiState, events = events)
                    MarketingPreferenceCard(uiState = uiState, events = events)
                }
                "Personal Details" -> {
                    Text(
                        text = "Personal Details",
                        modifier = Modifier.padding(top = 15.dp),
                        color = AiBlack,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.headerStyle
                    )
                    Spacer(modifier = Modifier.padding(top = 12.dp))
                    PersonalInformation(
                        uiState = uiState,
                        oldEditProfileUiState = membershipDataState,
                        events = events
                    )
                    ContactInformation(
                        uiState = uiState,
                        events = events,
                        onStateClick = onStateClick
                    )
                    CorporateInfo(
                        uiState = uiState,
                        events = events,
                        onCorporateStateClick = onCorporateStateClick
                    )
                    OtherContactInfo(
                        uiState = uiState,
                        events = events,
                        onOtherStateClick = onOtherStateClick
                    )
                    // More than one entry per category means extra contact details exist
                    val contact = membershipData?.contact
                    if ((contact?.addresses?.size ?: 0) > 3 ||
                        (contact?.phones?.size ?: 0) > 3 ||
                        (contact?.emails?.size ?: 0) > 3
                    ) {
                        AdditionalContactInformation(
                            uiState = uiState,
                            events = events
                        )
                    }
                    TravelDocuments(uiState = uiState, events = events)
                }
            }

            val editData = uiState.membershipDetailsForProfileEdit.firstOrNull()
            // Save is disabled only while a non-null edit copy equals the saved copy, so it is
            // enabled when the edit copy is missing.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.save),
                enabled = !(editData != null && editData == uiState.membershipDetails.firstOrNull())
            ) {
                // An empty validity map counts as valid; otherwise every entry must be true, so a
                // map of {email=true, phone=false} blocks saving and shows the toast.
                val isValid = uiState.isProfileEditFieldsValid.isEmpty() || uiState.isProfileEditFieldsValid.values.all { it == true }
                val isMandValid = uiState.isProfileEditFieldsMandatoryValid.isEmpty() || uiState.isProfileEditFieldsMandatoryValid.values.all { it == true }
                // Each travel document needs a non-empty number of at most 50 characters and a
                // non-empty expiry date; missing individual, identity or document data, or an
                // empty list, counts as valid.
                val isTravelDocFieldsValid = uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.all {
                    ( !it.number.isNullOrEmpty() && it.number?.length!! <= 50 &&  !it.expiryDate.isNullOrEmpty()) } ?: true
                val isTravelDocExpiryDateValid = uiState.isProfileEditTravelDocFieldsValid.any { it == true }

                // Only these three checks gate the save event; the save itself and its status come
                // back through uiState.
                if (isValid && isMandValid && isTravelDocFieldsValid)
                    events?.invoke(EditProfileUIEvents.SaveMemberDetails)
                else
                    Toast.makeText(
                        context, context.getString(R.string.edit_profile_error_message), Toast.LENGTH_SHORT
                    ).show()
            }

            Spacer(modifier = Modifier.height(10.dp))

            AppButton(
                modifier = Modifier.fillMaxWidth(),
                border = ButtonBorderStyle(border = BorderStroke(1.dp, AiRedR500)),
                colors = ButtonColorStyle(
                    textColor = AppColors.TextPrimary,
                    buttonColors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.White,
                        contentColor = AppColors.Primary,
                        disabledContainerColor = AppColors.White,
                        disabledContentColor = AppColors.Disabled
                    )
                ),
                enabled = true,
                title = stringResource(id = R.string.cancel)
            ) {
                // Cancel discards edits and leaves immediately, without the unsaved-changes prompt
                // that back uses.
                events?.invoke(EditProfileUIEvents.ClearEditProfileState)
                onBackClick(LoyaltyRoute.PROFILE)
            }

            Spacer(modifier = Modifier.height(18.dp))

            if (showCategorySelection) {
                CategorySelectionDialog(
                    function = {
                        showCategorySelection = false
                    },
                    setData = { data ->
                        val dataSelected = data
                        if (dataSelected != categorySelection) {
                            val savedData = uiState.membershipDetails.firstOrNull()
                            if (savedData == null || savedData != uiState.membershipDetailsForProfileEdit.firstOrNull()) {
                                showCategoryExitDialogue = true
                                categorySelectionTemp = dataSelected
                                // Returning here leaves categorySelection unchanged until the exit
                                // dialog is confirmed.
                                return@CategorySelectionDialog
                            }
                            showCategoryExitDialogue = false
                        }
                        categorySelection = dataSelected
                    }
                )
            }
        }
    }
}

@Composable
fun CategorySelectionDialog(function: () -> Unit, setData: (String) -> Unit) {
    AppModalBottomSheet(
        onDismissRequest = function,
        title = stringResource(R.string.personal_details_select_category)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PreferenceOption(
                    label = "Personal Details",
                    showDivider = true,
                    showArrow = false,
                    startPadding = 0.dp,
                    endPadding = 0.dp,
                    dividerThickness = 0.2.dp
                ) {
                    // The choice is reported before the sheet closes, so the caller's state
                    // reflects the pick, or a pending exit dialog, as the sheet goes away.
                    setData("Personal Details")
                    function()
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PreferenceOption(
                    label = "Preferences",
                    showDivider = false,
                    showArrow = false
                ) {
                    setData("Preferences")
                    function()
                }
            }
        }
    }
}

// One entry per category first (a blank one if missing), then the remaining entries of each category
fun getOrderedAddresses(
    list: List<MembershipDetails.ResponsePayload.MyMembershipData.Contact.Addresse>?
): List<MembershipDetails.ResponsePayload.MyMembershipData.Contact.Addresse> {
    // For example, [PERSONAL a, OTHER b, PERSONAL c] becomes [a, blank BUSINESS, b, c], and null
    // input becomes three blank entries. Entries whose category is none of the three are left out
    // of the result.
    val orderedList =
        mutableListOf<MembershipDetails.ResponsePayload.MyMembershipData.Contact.Addresse>()
    listOf("PERSONAL", "BUSINESS", "OTHER").forEach { category ->
        val item = list?.filter { it.category == category }?.firstOrNull() ?: MembershipDetails.ResponsePayload.MyMembershipData.Contact.Addresse(
            category = category
        )
        orderedList.add(item)
    }

    // The second pass appends the extras grouped in the same category order, after the three fixed
    // slots, so indexes 0 to 2 always map to PERSONAL, BUSINESS and OTHER.
    listOf("PERSONAL", "BUSINESS", "OTHER").forEach { category ->
        orderedList.addAll(list?.filter { it.category == category }?.drop(1) ?: emptyList())
    }
    return orderedList
}

/**
 * Same ordering as getOrderedAddresses for emails: the first of each category (or a blank one) at
 * indexes 0 to 2, then the remaining entries grouped by category.
 */
fun getOrderedEmails(
    list: List<MembershipDetails.ResponsePayload.MyMembershipData.Contact.Email>?
): List<MembershipDetails.ResponsePayload.MyMembershipData.Contact.Email> {
    val orderedList =
        mutableListOf<MembershipDetails.ResponsePayload.MyMembershipData.Contact.Email>()
    listOf("PERSONAL", "BUSINESS", "OTHER").forEach { category ->
        val item = list?.filter { it.category == category }?.firstOrNull() ?: MembershipDetails.ResponsePayload.MyMembershipData.Contact.Email(
            category = category
        )
        orderedList.add(item)
    }

    listOf("PERSONAL", "BUSINESS", "OTHER").forEach { category ->
        orderedList.addAll(list?.filter { it.category == category }?.drop(1) ?: emptyList())
    }
    return orderedList
}

/**
 * Same ordering as getOrderedAddresses for phones: the first of each category (or a blank one) at
 * indexes 0 to 2, then the remaining entries grouped by category.
 */
fun getOrderedPhones(
    list: List<MembershipDetails.ResponsePayload.MyMembershipData.Contact.Phone>?
): List<MembershipDetails.ResponsePayload.MyMembershipData.Contact.Phone> {
    val orderedList =
        mutableListOf<MembershipDetails.ResponsePayload.MyMembershipData.Contact.Phone>()
    listOf("PERSONAL", "BUSINESS", "OTHER").forEach { category ->
        val item = list?.filter { it.category == category }?.firstOrNull() ?: MembershipDetails.ResponsePayload.MyMembershipData.Contact.Phone(
            category = category
        )
        orderedList.add(item)
    }

    listOf("PERSONAL", "BUSINESS", "OTHER").forEach { category ->
        orderedList.addAll(list?.filter { it.category == category }?.drop(1) ?: emptyList())
    }
    return orderedList
}

/**
 * Turns a record with encrypted contact and individual payloads into one with parsed objects and
 * padded, ordered contact lists; a null input or any exception while decrypting or parsing gives
 * null.
 */
private fun processMembershipData(data: MembershipDetails.ResponsePayload.MyMembershipData?): MembershipDetails.ResponsePayload.MyMembershipData? {
    try {
        // A missing individual payload is replaced with an empty string before parsing, rather
        // than being passed to decrypt.
        val individualJson = data?.individualEncrypt?.let {
            EncryptionHelper.decrypt(it)
        } ?: ""

        val contactJson = EncryptionHelper.decrypt(data?.contactEncrypt)
        val contactData = Gson().fromJson(contactJson, MembershipDetails.ResponsePayload.MyMembershipData.Contact::class.java)
        val individualData =
            Gson().fromJson(individualJson, MembershipDetails.ResponsePayload.MyMembershipData.Individual::class.java)

        val orderedAddresses = getOrderedAddresses(contactData?.addresses)
        val orderedPhones = getOrderedPhones(contactData?.phones)
        val orderedEmails = getOrderedEmails(contactData?.emails)

        // If the contact payload parses to null, a fresh Contact holding only the three padded
        // lists is used, so the form always has its fixed slots.
        val orderedContactData = contactData?.copy(
            addresses = orderedAddresses,
            emails = orderedEmails,
            phones = orderedPhones
        ) ?: MembershipDetails.ResponsePayload.MyMembershipData.Contact(
            addresses = orderedAddresses,
            emails = orderedEmails,
            phones = orderedPhones
        )

        if (data != null) {
            // The record is rebuilt field by field, so any property not passed here, including the
            // encrypted payloads, takes the constructor's default instead of being copied from
            // data.
            return MembershipDetails.ResponsePayload.MyMembershipData(
                contact = orderedContactData,
                enrolmentDate = data.enrolmentDate,
                enrolmentSource = data.enrolmentSource,
                id = data.id,
                individual = individualData,
                loyaltyAward = data.loyaltyAward,
                mainTier = data.mainTier,
                membershipId = data.membershipId,
                meta = data.meta,
                subType = data.subType,
                type = data.type,
                status = data.status
            )
        }
    } catch (e: Exception) {
        return null
    }
    // Reached only when data is null.
    return null
}
