/*
 * Renders the editable travel-document section of the loyalty profile editor. TravelDocuments
 * reads the document list from the first entry of membershipDetailsForProfileEdit and draws one
 * TravelDocItem per document, followed by an add button. Each item shows fields for nationality,
 * document type, number, expiry date and issuing country, and turns each edit into an
 * EditProfileUIEvents value that carries the document's position and goes to the optional events
 * callback. Items keep only local flags for which picker or calendar is open, so the values shown
 * change only after the caller updates the state and this recomposes. Nothing is sent while events
 * is null.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import app.ui.ListTile
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.AILoyaltyButton
import buttonstyle.AIButtonBorder
import buttonstyle.AIButtonColors
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.features.loyalty.core.helpers.EditProfileUtil
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.calendar.LoyaltyCalenderScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiG100
import com.solvotia.airindia.ui.ui.theme.AiGreyDivider
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import java.util.Locale
import palette.ButtonContainer
import palette.ButtonContent
import palette.ButtonDisabledContent
import palette.ButtonDisabledText
import palette.ButtonText
import app.datetime.CalendarSelectionMode
import app.otp2.AILoyaltyOutlinedTextField

/**
 * Draws the fields for the document at position index. The values are read back from state through
 * documents?.get(index), not from document, which serves only as the preselected value of the type
 * sheet. The precondition is that index lies inside that list; TravelDocuments meets it by passing
 * positions from forEachIndexed.
 */
@Composable
private fun TravelDocItem(
    document: MembershipDetails.ResponsePayload.MyMembershipData.Individual.Identity.Document,
    index: Int,
    state: LoyaltyLandingUiState,
    events: ((EditProfileUIEvents) -> Unit)?
) {

    // Controls the expiry-date calendar at the end of this item. The expiry field sets it, and
    // both a selection and a dismiss clear it.
    var showCalendar by remember {
        mutableStateOf(false)
    }
    var isDocTypeExpanded by remember { mutableStateOf(false) }
    // Because remember has no key, this copy keeps the index from the first composition, and later
    // changes to index do not reach it. The nationality, government and remove events send
    // currentIndex, while the number, type and expiry events send index directly.
    var currentIndex by remember {
        mutableIntStateOf(index)
    }
    // These flags open the nationality picker and the issuing-government picker. Each picker
    // clears its own flag on an item pick, on the close icon or on dismiss.
    var isNationalityExpanded by remember { mutableStateOf(false) }
    var isGovernmentExpanded by remember { mutableStateOf(false) }
    if (isNationalityExpanded) {
        // A searchable country list built from state.countries, which is empty when that is null.
        // The filter keeps entries whose CountryName contains the query in any case, so "ind"
        // keeps "India", and an entry with a null name never passes. A pick sends the countryCode
        // upper-cased with Locale.ROOT, so "in" becomes "IN", and a null item or code sends an
        // empty string.
        SearchableLazyColumn(
            items = state.countries ?: emptyList(),
            itemContent = { item, _, onClick -> ListTile(title = item.let { it?.CountryName.orEmpty() }, showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            filter = { item, query ->
                item?.CountryName?.contains(query, ignoreCase = true) ?: false
            },
            title = R.string.please_select_country,
            titleTrailingIcon = R.drawable.ic_loyalty_search_close_icon,
            titleTrailingIconClick = { isNationalityExpanded = false },
            titleTrailingIconContentDescription = R.string.cancel,
            searchBarLabel = R.string.search,
            searchBarTrailingIcon = R.drawable.ic_loyalty_search_icon,
            searchBarTrailingIconContentDescription = R.string.search,
            subHeading = R.string.please_select_country,
            onItemClick = { item ->
                events?.invoke(
                    EditProfileUIEvents.UpdateDocumentNationality(
                        item?.countryCode.orEmpty().uppercase(Locale.ROOT),
                        currentIndex
                    )
                )
                isNationalityExpanded = false

            },
            onDismissRequest = { isNationalityExpanded = false },
        )
    }
    if (isGovernmentExpanded) {
        // Works like the nationality picker but sends UpdateDocumentGovernment, which targets the
        // issuing country. Only the issuing-government field opens it.
        SearchableLazyColumn(
            items = state.countries ?: emptyList(),
            itemContent = { item, _, onClick -> ListTile(title = item.let { it?.CountryName.orEmpty() }, showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            filter = { item, query ->
                item?.CountryName?.contains(query, ignoreCase = true) ?: false
            },
            title = R.string.please_select_country,
            titleTrailingIcon = R.drawable.ic_loyalty_search_close_icon,
            titleTrailingIconClick = { isGovernmentExpanded = false },
            titleTrailingIconContentDescription = R.string.cancel,
            searchBarLabel = R.string.search,
            searchBarTrailingIcon = R.drawable.ic_loyalty_search_icon,
            searchBarTrailingIconContentDescription = R.string.search,
            subHeading = R.string.please_select_country,
            onItemClick = { item ->
                events?.invoke(
                    EditProfileUIEvents.UpdateDocumentGovernment(
                        item?.countryCode.orEmpty().uppercase(Locale.ROOT),
                        currentIndex
                    )
                )
                isGovernmentExpanded = false

            },
            onDismissRequest = { isGovernmentExpanded = false },
        )
    }
    // The field is read-only and disabled, so it cannot be typed into; tapping it or its arrow
    // opens the nationality picker. A match on the document's nationality is shown as "Name
    // (nationalityCode)", while the fallback shows "(countryCode)". When countries is null or
    // neither lookup matches, the field is empty.
    AILoyaltyOutlinedTextField(
        // Matches the document's nationality first, then falls back to the member's first nationality
        value = state.countries?.firstOrNull {
            // The stored nationality is title-cased and then compared with countryCode ignoring
            // case, so "in", "In" and "IN" all match a code of "IN".
            it?.countryCode.equals(
                state.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.get(index)?.nationality?.toTitleCase()
                    ?: "",
                ignoreCase = true
            )
        }?.let {
            "${it.nationalityName?.toTitleCase()} (${it.nationalityCode})"
        } ?: state.countries?.firstOrNull {
            // The fallback compares against the first entry of identity.nationalities, which may
            // be null. Kotlin's nullable String.equals treats two nulls as equal, so a country
            // with a null countryCode matches when the member has no nationality.
            it?.countryCode.equals(
                state.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.nationalities?.firstOrNull(),
                ignoreCase = true
            )
        }?.let {
            "${it.nationalityName?.toTitleCase()} (${it.countryCode})"
        } ?: "",
        label = stringResource(R.string.please_select_country),
        onValueChange = {},
        readOnly = true,
        enabled = false,
        showTrailingIcon = true,
        trailingIconRes = R.drawable.ic_arrow_down,
        onTrailingIconClick = { isNationalityExpanded = true },
        onClick = {
            isNationalityExpanded = true
        },
        singleLine = true)

    // The document type is shown read-only
    AILoyaltyOutlinedTextField(
        value = state.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.get(index)?.documentType?.toTitleCase() ?: "",
        label = stringResource(R.string.type_of_document),
        backgroundColor = AiG100,
        onValueChange = {},
        readOnly = true,
        enabled = false,
        trailingIconRes = R.drawable.ic_arrow_down,
        onClick = {}
    )

    // The number is the only field typed into directly. Each change sends the whole text with
    // index, and the clear icon sends an empty string. The error reads the stored number, not the
    // typed text, so it reflects the value only after the caller applies the update. For example,
    // 51 characters shows the error and 50 does not.
    AILoyaltyOutlinedTextField(
        value = state.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.get(index)?.number
            ?: "",
        label = stringResource(R.string.document_number),
        isError = (state.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.get(index)?.number?.length
            ?: 0) > 50,
        errorText = stringResource(R.string.document_number_error),
        readOnly = false,
        showTrailingIcon = true,
        trailingIconRes = R.drawable.ic_loyalty_search_close_icon,
        onTrailingIconClick = { events?.invoke(EditProfileUIEvents.UpdateDocumentNumber("", index)) },
        singleLine = true,
        onValueChange = {
            events?.invoke(EditProfileUIEvents.UpdateDocumentNumber(it, index))
        })
    // The stored expiry date is title-cased and then passed to DateUtils.convertTimestampToString
    // with the two patterns shown. A null at any step leaves the field empty. Tapping the calendar
    // icon also opens the calendar.
    AILoyaltyOutlinedTextField(
        value = DateUtils.convertTimestampToString(state.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.get(index)?.expiryDate?.toTitleCase(),"MMM dd, yyyy", "yyyy-MM-dd") ?: "",
        label = stringResource(R.string.expiry_date),
        onValueChange = {},
        readOnly = true,
        enabled = false,
        showTrailingIcon = true,
        trailingIconRes = R.drawable.ic_calendar,
        onTrailingIconClick = { showCalendar = true },
        onClick = {
            // This opens the calendar
            showCalendar = true
        },
        singleLine = true)
    // The issuing-country lookup mirrors the nationality field, but it matches issuanceCountry and
    // both branches label with countryCode. Only the field's onClick is wired to open the picker
    // here; no trailing-icon handler is given.
    AILoyaltyOutlinedTextField(
        // Matches the issuing country first, then falls back to the member's first nationality
        value = state.countries?.firstOrNull {
            it?.countryCode.equals(
                state.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.get(index)?.issuanceCountry?.toTitleCase()
                    ?: "",
                ignoreCase = true
            )
        }?.let {
            "${it.nationalityName?.toTitleCase()} (${it.countryCode})"
        } ?: state.countries?.firstOrNull {
            it?.countryCode.equals(
                state.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.nationalities?.firstOrNull(),
                ignoreCase = true
            )
        }?.let {
            "${it.nationalityName?.toTitleCase()} (${it.countryCode})"
        } ?: "",
        label = stringResource(R.string.issuing_government),
        onValueChange = {},
        readOnly = true,
        enabled = false,
        showTrailingIcon = true,
        trailingIconRes = R.drawable.ic_arrow_down,
        onClick = {
            isGovernmentExpanded = true
        },
        singleLine = true
    )
    // The whole row and the icon button inside it both send RemoveTravelDocuments with
    // currentIndex, so a tap on the icon or on the "Remove" text removes this document.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .clickable {
                events?.invoke(EditProfileUIEvents.RemoveTravelDocuments(currentIndex))
            },
        verticalAlignment = Alignment.CenterVertically
    ) {

              IconButton(
                  onClick = {
                      events?.invoke(EditProfileUIEvents.RemoveTravelDocuments(currentIndex))
                  },
                  modifier = Modifier.size(16.dp)
              )
              {
                  // The delete icon follows the system dark-theme setting, not any app-level
                  // theme. It has no content description of its own, so the label comes only from
                  // the adjacent "Remove" text.
                  Image(
                    painter = painterResource(id = if (isSystemInDarkTheme()) R.drawable.ic_delete_dark else R.drawable.ic_delete_light ),
                    contentDescription = null
                )
            }
        Text(
            text = stringResource(R.string.remove),
            color = AiLightBlue500,
            textDecoration = TextDecoration.Underline,
            style = AITypography.current.bodyR
        )
    }
    // Separates this document's block from the next item, or from the add button after the last
    // item.
    HorizontalDivider(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth(),
        color = AiG100
    )

    // A sheet listing the document types from the document_types string array, with the document's
    // current type preselected. A pick sends UpdateDocumentType with index and closes the sheet;
    // dismissing closes it without an event.
    if (isDocTypeExpanded) {
        AILoyaltyBottomSheet(
            title = stringResource(R.string.type_of_document_issued),
            onItemClick = {
                events?.invoke(EditProfileUIEvents.UpdateDocumentType(it, index))
                isDocTypeExpanded = false
            },
            onDismiss = { isDocTypeExpanded = false },
            selectedValue = document.documentType ?: "",
            items = stringArrayResource(R.array.document_types).toList()
        )
    }
    // A single-date calendar. The selected date is formatted with
    // EditProfileUtil.convertToDayMMMDDYYYY, an empty string is sent when that returns null, and
    // the timestamp argument is ignored. The calendar closes after a selection or a dismiss.
    if (showCalendar) {
        LoyaltyCalenderScreen(
            calendarSelectionType = CalendarSelectionMode.SINGLE_SELECTION,
            onDateSelection = { selectedDate, timestamp ->
                events?.invoke(
                    EditProfileUIEvents.UpdateDocumentExpiryDate(
                        with(EditProfileUtil) { selectedDate.convertToDayMMMDDYYYY() } ?: "",
                        index
                    )
                )
                showCalendar = false
            },
            onDismiss = {
                showCalendar = false
            }
        )
    }
}

/**
 * Entry point for the section. When any link in the chain to the document list is null, no items
 * are drawn and every count below is taken as zero.
 */
@Composable
fun TravelDocuments(
    uiState: LoyaltyLandingUiState,
    events: ((EditProfileUIEvents) -> Unit)?
) {
    // The content is a padded column with 16dp spacing. Below the items, the add button is enabled
    // with normal text and a red border while fewer than four documents exist; at four or more it
    // is disabled with grey border and disabled text. For example, 3 documents leaves it enabled
    // and 4 disables it. A click sends CreateTravelDocument with the current size, which is the
    // position the new document takes.
    AILoyaltyExpandableCard(
        title = stringResource(R.string.travel_documents),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                // The description is drawn in fixed black whatever the theme, and overlong text is
                // cut with an ellipsis.
                Text(
                    text = stringResource(R.string.travel_documents_description),
                    modifier = Modifier.padding(8.dp),
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    style = AITypography.current.body_medium
                )
                // forEachIndexed hands each item its list position, so the index used in every
                // event matches the document's place in the list at this composition.
                uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.forEachIndexed { index, document ->
                    TravelDocItem(
                        document = document,
                        index = index,
                        state = uiState,
                        events = events
                    )
                }

                // At most four travel documents can be added
                AILoyaltyButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 24.dp),
                    colors = AIButtonColors(
                        if ((uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.size
                                ?: 0) < 4
                        ) ButtonText else ButtonDisabledText,
                        ButtonDefaults.buttonColors(
                            containerColor = ButtonContainer,
                            contentColor = ButtonContent,
                            disabledContainerColor = ButtonContainer,
                            disabledContentColor = ButtonDisabledContent
                        )
                    ),
                    text = stringResource(R.string.add_travel_documents),
                    border = AIButtonBorder(
                        border = BorderStroke(
                            1.dp,
                            if ((uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.size
                                    ?: 0) >= 4
                            ) AiGreyDivider else AiRedR500
                        )
                    ),
                    textStyle = AITypography.current.buttonSmall,
                    enabled = (uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.size
                        ?: 0) < 4,
                    onClick = {
                        events?.invoke(
                            EditProfileUIEvents.CreateTravelDocument(
                                uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.size
                                    ?: 0
                            )
                        )
                    }
                )
            }
        },
    )
}
