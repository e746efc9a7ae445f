/*
 * Builds a Compose form for up to four passengers, each entered as title, first name, last name
 * and ticket number. PassengerDetails renders one DynamicEditTextV2 per entry of uiState.pList,
 * followed by an add control. It holds no passenger list of its own, so every insert, update and
 * delete goes out through its callbacks and comes back as a new uiState. Each row copies its
 * PassengerInfo, applies the edit and hands the whole copy up, while its fields keep showing the
 * values passed in, so typed text appears only once the caller feeds the change back. On first
 * display with an empty list, a passenger with id 0 is seeded from the first membership record's
 * name, and later passengers get ids from a saved counter.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toUpperCaseFirstLetter
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.doesShowTicketNumberError
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.AILoyaltyBottomSheet
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiGrey
import com.solvotia.airindia.ui.ui.theme.AiRedColorText
import com.solvotia.airindia.ui.ui.theme.AiUnfocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.AiWhite
import java.util.Locale
import spacer.VerticalSpacer
import textfield.InputTextField

/**
 * Form for one passenger. size is the row's 1-based position: it drives the header and decides
 * whether the delete control shows, and onRemove receives size - 1, the zero-based position.
 */
@Composable
fun DynamicEditTextV2(
    info: PassengerInfo,
    onRemove: (index: Int) -> Unit,
    size: Int,
    onValueChanged: (PassengerInfo) -> Unit,
) {

    // Text edits are copied from this snapshot of info, renewed when the row shows another
    // passenger (rows shift when one is added first or one is deleted).
    var pInfo by remember(info) { mutableStateOf(info) }
    // Local to this row; it is set by tapping the title field or its arrow and cleared by a pick
    // or a dismiss.
    var isTitleExpanded by remember { mutableStateOf(false) }

    // The sheet marks the passenger's current title as selected, or nothing when the title is
    // null. A picked entry is stored uppercased, so a pick of "Mrs" would be saved and reported as
    // "MRS".
    if (isTitleExpanded) {
        AILoyaltyBottomSheet(
            title = stringResource(R.string.claim_ticket_title_label).uppercase(Locale.ROOT),
            onItemClick = { selectedTitle ->
                pInfo = pInfo.copy(title = selectedTitle.uppercase(Locale.ROOT))
                onValueChanged(pInfo)
                isTitleExpanded = false
            },
            onDismiss = { isTitleExpanded = false },
            selectedValue = info.title ?: "",
            items = stringArrayResource(R.array.claim_ticket_titles).toList()
        )
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 10.dp)
    ) {

        // Shows the position against the cap of four enforced in PassengerDetails, e.g. the third
        // row reads PASSENGER(3/4).
        Text(
            "PASSENGER(" + size + "/4)",
            color = AiBlack,
            style = AITypography.current.subTitleSN,
        )

        // Read-only, disabled and unfocusable, so no keyboard opens and the empty onValueChange is
        // never the path for changes; the title changes only through the bottom sheet.
        InputTextField(
            value = info.title?.toUpperCaseFirstLetter() ?: "",
            onValueChange = { },
            label = stringResource(R.string.claim_ticket_title_label),
            readOnly = true,
            enabled = false,
            showTrailingIcon = true,
            trailingIcon = R.drawable.ic_dropdown_arrow,
            onClick = { isTitleExpanded = true },
            onTrailingIconClick = { isTitleExpanded = true },
            borderColor = AiUnfocusedBorderColor,
            singleLine = true,
            focusable = false
        )

        // Input longer than 25 characters is dropped whole rather than truncated, so pasting 30
        // characters leaves the field as it was. The shown text is info.firstName, so it changes
        // only after the caller sends the edit back.
        InputTextField(
            value = info.firstName ?: "",
            onValueChange = {
                if (it.length <= 25) {
                    pInfo = pInfo.copy(firstName = it)
                    onValueChanged(pInfo)
                }
            },
            label = stringResource(R.string.claim_ticket_first_name),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            showTrailingIcon = false,
            borderColor = AiUnfocusedBorderColor,
            singleLine = true
        )

        // Same 25-character cap and same feedback loop as the first name.
        InputTextField(
            value = info.lastName ?: "",
            onValueChange = {
                if (it.length <= 25) {
                    pInfo = pInfo.copy(lastName = it)
                    onValueChanged(pInfo)
                }
            },
            label = stringResource(R.string.claim_ticket_last_name),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            showTrailingIcon = false,
            borderColor = AiUnfocusedBorderColor,
            singleLine = true
        )

        // Capped at 13 characters the same way. The error state comes from
        // doesShowTicketNumberError applied to the ticket number currently passed in, not to the
        // text just typed.
        InputTextField(
            value = info.ticketNumber ?: "",
            onValueChange = {
                if (it.length <= 13) {
                    pInfo = pInfo.copy(ticketNumber = it)
                    onValueChanged(pInfo)
                }
            },
            label = stringResource(R.string.claim_ticket_ticket_number_label),
            placeholder = stringResource(R.string.claim_ticket_ticket_number_hint),
            isError = doesShowTicketNumberError(info.ticketNumber),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            borderColor = AiUnfocusedBorderColor,
            singleLine = true
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The first row (size 1) never gets a delete control, so the seeded passenger cannot be
        // removed from this screen.
        if (size != 1) {
            Row(
                modifier = Modifier
                    .composed {
                        // Click without ripple indication
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // PassengerDetails ignores this index and deletes the row's own
                            // PassengerInfo instead.
                            onRemove((size - 1))
                        }
                    }
                    .fillMaxWidth()
                    .padding(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Delete icon
                Icon(
                    painter = painterResource(R.drawable.ic_trash),
                    contentDescription = "Delete Icon",
                    modifier = Modifier.fillMaxWidth(0.07f)
                )

                Spacer(modifier = Modifier.width(4.dp))

                // Text beside the icon
                Text(
                    stringResource(R.string.delete),
                    color = AiRedColorText,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.subTitleSN
                )
            }
        }
    }
}

/**
 * Screen body for the passenger list. It reads uiState.pList on each composition and changes it
 * only through the callbacks: initUpdateInfo for the seeded first passenger, then insertPInfo,
 * updatePInfo and deletePInfo.
 */
@Composable
fun PassengerDetails(
    uiState: LoyaltyLandingUiState,
    initUpdateInfo: (info: PassengerInfo) -> Unit,
    insertPInfo: (info: PassengerInfo) -> Unit,
    updatePInfo: (info: PassengerInfo) -> Unit,
    deletePInfo: (info: PassengerInfo) -> Unit
) {

    // Keyed on Unit, so it runs once when this composable enters composition and does not run
    // again on later list changes.
    LaunchedEffect(Unit) {
        // all on an empty list is true, so this check passes exactly when the list is empty.
        if (uiState.pList.isEmpty() && uiState.pList.all { it.id == 0 }) {
            val id: Int = 0
            // Only the first membership record is used. Without one, or with any null link in the
            // name chain, title and names stay null while the ticket number is set to an empty
            // string.
            val data: MembershipDetails.ResponsePayload.MyMembershipData? =
                uiState.membershipDetails.firstOrNull()

            val title =
                data?.individual?.identity?.name?.romanized?.title?.uppercase(Locale.ROOT)
            val firstName =
                data?.individual?.identity?.name?.romanized?.firstName
            val lastName =
                data?.individual?.identity?.name?.romanized?.lastName

            initUpdateInfo(
                PassengerInfo(
                    id = id,
                    title = title,
                    firstName = firstName,
                    lastName = lastName,
                    ticketNumber = ""
                )
            )
        }
    }
    // Ids added here start after the highest id in the list (1 beside the seeded passenger's 0),
    // so a return to this step reuses none. The counter only grows and survives recreation
    // through rememberSaveable, so ids are not reused after a delete. For example, seed 0, then
    // adds 1, 2, 3; deleting 2 and adding again gives 4.
    var id by rememberSaveable { mutableIntStateOf((uiState.pList.maxOfOrNull { it.id ?: 0 } ?: 0) + 1) }

    // IME bottom inset in pixels, 0 while the keyboard is hidden. Reading it here recomposes the
    // screen as the keyboard opens and closes.
    val keyboardHeight = WindowInsets.ime.getBottom(LocalDensity.current)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AiWhite)
            .padding(horizontal = 18.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(1.dp))
        Surface(
            modifier = Modifier.padding(0.dp)
        ) {
            Column {
                LazyColumn {
                    // Items have no key, so per-row remembered state such as the open title sheet
                    // follows list position. pInfo still follows the passenger because it is
                    // remembered per info.
                    itemsIndexed(uiState.pList) { index, info ->
                        DynamicEditTextV2(
                            info = info,
                            onRemove = {
                                deletePInfo(info)
                            },
                            size = (index + 1),
                            onValueChanged = { updated ->
                                if (uiState.pList.any { pi ->
                                        pi.id == updated.id
                                    }) {
                                    // Forwards an edit only while a passenger with that id is in
                                    // the list this composition was built from, so an edit from a
                                    // row whose passenger is gone does not reach updatePInfo.
                                    updatePInfo(updated)
                                }
                            }
                        )
                    }
                    // The add control is one trailing item, so it scrolls with the rows and sits
                    // below the last passenger.
                    item {
                        Text(
                            stringResource(R.string.add_passenger),
                            color = if (uiState.pList.size < 4) AiRedColorText else AiGrey,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center,
                            style = AITypography.current.subTitleSN,
                            modifier = Modifier
                                .clickable {
                                    // With four passengers the text is grey and taps do nothing.
                                    // Below that, each tap inserts a blank passenger titled MR
                                    // whose id is the counter's current value.
                                    if (uiState.pList.size < 4) {
                                        insertPInfo(
                                            PassengerInfo(
                                                id = id,
                                                title = "MR",
                                                firstName = "",
                                                lastName = "",
                                                ticketNumber = ""
                                            )
                                        )
                                        // Advanced right after the insert, so the next tap gets a
                                        // new id even before the updated uiState arrives.
                                        id++
                                    }
                                }
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                        )
                        Spacer(modifier = Modifier.height(20.dp))

                        // While the keyboard is up, half its pixel height goes through
                        // ExtensionFunctions.pxToDp and is added as space at the end of the list,
                        // e.g. an 800 px keyboard adds the converted value of 400 px.
                        if (keyboardHeight > 0) {
                            // Buffer: Push content up by half the keyboard height
                            VerticalSpacer(
                                ExtensionFunctions.pxToDp(keyboardHeight / 2)
                            )
                        }
                    }
                }
            }
        }
    }
}
