/*
 * Renders the edit-profile card that lists the member's additional emails, phones and addresses as
 * read-only fields, each with a remove link. Data comes from the first entry of
 * membershipDetailsForProfileEdit in the UI state. Each Show composable filters one contact list
 * by a category string, drops duplicates and renders one row per remaining item. Tapping remove
 * first hides that row through its remembered flag, then sends an EditProfileUIEvents value
 * carrying the item through the nullable events callback. The flag is flipped before the event
 * goes out, so the row disappears whether or not the event is handled.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.otp2.AILoyaltyOutlinedTextField
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AIBlue
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiG100
import com.solvotia.airindia.ui.ui.theme.aiTransparent

@Composable
fun AdditionalContactInformation(
    uiState: LoyaltyLandingUiState, events: ((EditProfileUIEvents) -> Unit)?
) {
    // The card body stacks nine sections in a fixed order: emails, then phones, then addresses,
    // each for PERSONAL, BUSINESS and OTHER. Entries whose category matches none of these three
    // strings are never shown. When events is null, rows still hide on remove, but no event is
    // sent.
    AILoyaltyExpandableCard(
        stringResource(id = R.string.membership_label_additional_contact_information),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                ShowAdditionalMails(
                    uiState = uiState,
                    category = "PERSONAL",
                    events = events,
                )
                ShowAdditionalMails(
                    uiState = uiState,
                    category = "BUSINESS",
                    events = events,
                )
                ShowAdditionalMails(
                    uiState = uiState,
                    category = "OTHER",
                    events = events,
                )
                ShowAdditionalPhones(
                    uiState = uiState,
                    category = "PERSONAL",
                    events = events,
                )
                ShowAdditionalPhones(
                    uiState = uiState,
                    category = "BUSINESS",
                    events = events,
                )
                ShowAdditionalPhones(
                    uiState = uiState,
                    category = "OTHER",
                    events = events,
                )
                ShowAdditionalAddresses(
                    uiState = uiState,
                    category = "PERSONAL",
                    events = events,
                )
                ShowAdditionalAddresses(
                    uiState = uiState,
                    category = "BUSINESS",
                    events = events,
                )
                ShowAdditionalAddresses(
                    uiState = uiState,
                    category = "OTHER",
                    events = events,
                )
            }

        },
    )

}

@Composable
fun ShowAdditionalAddresses(
    uiState: LoyaltyLandingUiState,
    category: String,
    events: ((EditProfileUIEvents) -> Unit)?
) {
    // Only the first membership details entry is read. If that list is empty, or contact or
    // addresses is null, the chain yields null and nothing renders. distinct() keeps one copy of
    // items that compare equal, so equal duplicates show only one row.
    val filterAddresses =
        uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.filter { it.category == category }
            ?.distinct()
    // The hidden flag is remembered per call site and keyed on the item. If a different address
    // arrives at the same position on recomposition, the flag resets to visible.
    filterAddresses?.forEach { aData ->

        var showComponent by remember(aData) { mutableStateOf(true) }
        if (showComponent) {

            // Null parts become empty text, but their separators stay. For example, lines
            // ["A","B"], city null, state "MH", country "IN" and postal null give "A, B, , MH, IN,
            // ".
            val value =
                "${aData.lines?.joinToString() ?: ""}, ${aData.cityName ?: ""}, ${aData.stateCode ?: ""}, ${aData.countryCode ?: ""}, ${aData.postalCode ?: ""}"

            // Disabled, with a no-op change handler, so the field only displays the joined address
            // and cannot be edited.
            AILoyaltyOutlinedTextField(
                value = value,
                borderColor = aiG100,
                label = stringResource(R.string.address_label),
                enabled = false,
                onValueChange = {
                },
                backgroundColor = aiDarkDisabledWhite,
            )

            // The row is hidden locally even when events is null, so the removal is visible only
            // in this composition unless the event updates the state.
            ShowDeleteButton(onDeleteClick = {
                showComponent = false
                removeAddress(aData, events)
            })


        }
    }


}


@Composable
fun ShowAdditionalMails(
    uiState: LoyaltyLandingUiState,
    category: String,
    events: ((EditProfileUIEvents) -> Unit)?
) {
    // Same lookup as for addresses, applied to emails: the first details entry, filtered by
    // category, with duplicates removed. Any null along the chain renders nothing.
    val filteredMails =
        uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails?.filter { it.category == category }
            ?.distinct()
    filteredMails?.forEach { mData ->

        var showComponent by remember(mData) { mutableStateOf(true) }
        if (showComponent) {
            // An email whose address is null gets neither a field nor a remove button.
            mData.address?.let { mailId ->
                AILoyaltyOutlinedTextField(
                    value = mailId,
                    borderColor = aiG100,
                    label = stringResource(R.string.label_emailId),
                    enabled = false,
                    onValueChange = { },
                    backgroundColor = aiDarkDisabledWhite,
                )

                ShowDeleteButton(onDeleteClick = {
                    showComponent = false
                    removeEmail(mData, events)
                })
            }
        }
    }

}

@Composable
fun ShowAdditionalPhones(
    uiState: LoyaltyLandingUiState,
    category: String,
    events: ((EditProfileUIEvents) -> Unit)?
) {

    val filteredPhones =
        uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones?.filter { it.category == category }
            ?.distinct()
    filteredPhones?.forEach { pData ->
        var showComponent by remember(pData) { mutableStateOf(true) }
        if (showComponent) {

            // Phones with a null number are skipped entirely, including their remove button.
            pData.number?.let { number ->


                val value = "${pData.countryCallingCode}$number"

                AILoyaltyOutlinedTextField(
                    value = value,
                    borderColor = aiG100,
                    label = stringResource(R.string.phone_label),
                    enabled = false,
                    onValueChange = { },
                    backgroundColor = aiDarkDisabledWhite,


                )

                // Hides this phone row, then reports the removal through the callback.
                ShowDeleteButton(onDeleteClick = {
                    showComponent = false
                    removePhone(pData, events)
                })

            }
        }
    }

}

@Composable
fun ShowDeleteButton(onDeleteClick: () -> Unit) {
    // The whole full-width row is clickable, so a tap anywhere beside the icon or the label also
    // triggers the removal.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 4.dp, bottom = 4.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, // This removes the ripple effect
                onClick = onDeleteClick,
            ),
    ) {
        // The icon carries its own clickable with the same callback. A tap on the icon is consumed
        // here, so onDeleteClick runs once per tap rather than twice.
        Icon(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // This removes the ripple effect
                    onClick = onDeleteClick,
                ),
            painter = painterResource(id = R.drawable.ic_delete_small),
            contentDescription = "",
        )

        // Ellipsis with maxLines 1 keeps the remove label on a single line.
        Text(
            text = stringResource(id = R.string.remove_button_text),
            modifier = Modifier
                .background(aiTransparent),
            color = AIBlue,
            textDecoration = TextDecoration.Underline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AITypography.current.label,
        )
    }
}

/**
 * Wraps the address in an UpdateAdditionalContactInformationAddress event. When events is null,
 * nothing happens.
 */
fun removeAddress(
    addressToRemove: MembershipDetails.ResponsePayload.MyMembershipData.Contact.Addresse,
    events: ((EditProfileUIEvents) -> Unit)?,
) {
    events?.invoke(
        EditProfileUIEvents.UpdateAdditionalContactInformationAddress(
            addressToRemove,
        ),
    )
}

/**
 * Sends an UpdateAdditionalContactInformationEmail event for the email. When events is null,
 * nothing happens.
 */
fun removeEmail(
    emailToRemove: MembershipDetails.ResponsePayload.MyMembershipData.Contact.Email,
    events: ((EditProfileUIEvents) -> Unit)?,
) {
    events?.invoke(
        EditProfileUIEvents.UpdateAdditionalContactInformationEmail(
            emailToRemove,
        ),
    )
}

/**
 * Sends an UpdateAdditionalContactInformationPhone event for the phone. When events is null,
 * nothing happens.
 */
fun removePhone(
    phoneToRemove: MembershipDetails.ResponsePayload.MyMembershipData.Contact.Phone,
    events: ((EditProfileUIEvents) -> Unit)?,
) {
    events?.invoke(
        EditProfileUIEvents.UpdateAdditionalContactInformationPhone(
            phoneToRemove,
        ),
    )
}
