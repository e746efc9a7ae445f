/*
 * Renders the loyalty profile's personal-information card from the first membership entry in the
 * UI state. Title and gender are read-only fields that open bottom-sheet pickers, and nationality
 * opens a searchable country list. Each pick is turned into an uppercased EditProfileUIEvents
 * value by the private update helpers and passed to the optional events callback. The fields show
 * only what uiState holds, so a pick appears on screen once the state is updated. Title and gender
 * are kept consistent: picking one may also send an update for the other, using the index groups
 * of the two string arrays.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import app.ui.ListTile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiG100
import app.otp2.AILoyaltyOutlinedTextField

@Composable
fun PersonalInformation(
    uiState: LoyaltyLandingUiState,
    events: ((EditProfileUIEvents) -> Unit)?
) {
    // Each of the remembered flags controls whether one overlay is composed; every overlay clears
    // its own flag on pick or dismiss.
    var isTitleExpanded by remember { mutableStateOf(false) }
    // titleSelected and genderSelected start empty and are set only by the pickers, never from the
    // loaded profile. So the title picker's first cross-check compares against "" and always sends
    // the partner update, while the gender picker falls back to the stored title.
    var titleSelected by remember { mutableStateOf("") }
    // Set by the gender field's click or trailing icon and cleared by either gender-sheet
    // callback.
    var isGenderExpanded by remember { mutableStateOf(false) }
    // Updated only by the gender sheet, never by a title pick, so the title sheet's gender checks
    // compare against the last gender chosen on the gender sheet.
    var genderSelected by remember { mutableStateOf("") }
    // Opened by tapping the nationality field and closed by a pick, the close icon or a dismiss.
    var showNationalityDialog by remember { mutableStateOf(false) }

    // Titles: [0..1] male, [2..4] female, [5] other; genders: [0] male, [1] female, [2] other
    val titleArray = stringArrayResource(id = R.array.title)
    // The title and gender pickers compare picks with these arrays by equality, so their order
    // must match the index groups noted above.
    val genderArray = stringArrayResource(id = R.array.gender_list)

    // Only the first membership entry is used, and a null or empty list leaves every field blank.
    val membershipList = uiState.membershipDetailsForProfileEdit?.firstOrNull()
    val countryDetailsList = uiState.countries

    // Raw stored title, title-cased; it is used only for the error check, and a null or empty
    // title marks the field as missing.
    val nameTitle = membershipList?.individual?.identity?.name?.romanized?.title?.let {
        it.toTitleCase()
    }
    // Used only for the gender field's error check.
    val gender = membershipList?.individual?.identity?.gender?.toTitleCase()

    if (showNationalityDialog) {
        // A null country list shows an empty, searchable sheet instead of failing.
        val safeCountriesList = countryDetailsList ?: emptyList()
        // Rows show the nationality name, but the search query is matched against the country name
        // or dialing code, ignoring case.
        SearchableLazyColumn(
            items = safeCountriesList,
            itemContent = { item, _, onClick -> ListTile(title = item?.nationalityName?.toTitleCase().orEmpty(), showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            filter = { country, query ->
                country?.CountryName?.contains(query, ignoreCase = true) == true ||
                        country?.telCountryCode?.contains(query, ignoreCase = true) == true
            },
            title = R.string.lbl_nationality,
            titleTrailingIcon = R.drawable.ic_close,
            titleTrailingIconClick = { showNationalityDialog = false },
            titleTrailingIconContentDescription = R.string.btn_cancel,
            searchBarLabel = R.string.search_nationality,
            searchBarTrailingIcon = R.drawable.ic_search,
            searchBarTrailingIconContentDescription = R.string.search_nationality,
            subHeading = R.string.title,
            onItemClick = { country ->
                updateNationality(events, country?.countryCode?:"")
                showNationalityDialog = false
            },
            onDismissRequest = { showNationalityDialog = false },
        )
    }

    if (isTitleExpanded) {
        AILoyaltyBottomSheet(
            title = stringResource(R.string.lbl_title),
            items = stringArrayResource(id = R.array.title).toList(),
            selectedValue = membershipList
                ?.individual?.identity?.name?.romanized?.title?.let {
                    // The sheet's preselected value is the raw stored title, not title-cased, with
                    // the "UNKNOWN" marker shown as "UNSPECIFIED".
                    if (it.equals("UNKNOWN", ignoreCase = true)) {
                        "UNSPECIFIED"
                    } else {
                        it
                    }
                }.orEmpty(),
            onItemClick = { selectedTitle ->
                if (selectedTitle == titleArray[0] || selectedTitle == titleArray[1]) {
                    // The male gender is sent only if the last gender picked differs. Because a
                    // title pick never changes genderSelected, picking a male title twice in a row
                    // with no gender pick sends the male gender both times.
                    if (genderSelected != genderArray[0]) {
                        updateGender(events, genderArray[0])
                    }
                } else if (selectedTitle == titleArray[2] ||
                    selectedTitle == titleArray[3] || selectedTitle == titleArray[4]) {
                    // The female titles at indices 2 to 4 all map to the female gender.
                    if (genderSelected != genderArray[1]) {
                        updateGender(events, genderArray[1])
                    }
                } else if (selectedTitle == titleArray[5]) {
                    // The "other" title always sends the "other" gender, with no check against the
                    // current gender.
                    updateGender(events, genderArray[2])
                }
                titleSelected = selectedTitle
                updateTitle(events, selectedTitle)
                isTitleExpanded = false
            },
            onDismiss = { isTitleExpanded = false },
        )
    }

    // Picking a gender may send a title update first and then the gender update. The title update
    // does not change titleSelected.
    if (isGenderExpanded) {
        AILoyaltyBottomSheet(title = stringResource(R.string.lbl_gender),
            items = stringArrayResource(id = R.array.gender_list).toList(),
            selectedValue = membershipList
                ?.individual?.identity?.gender.let {
                    // A plain let, so a null gender reaches this check, equals returns false and
                    // the value stays null until orEmpty turns it into an empty string.
                    if (it.equals("UNKNOWN", ignoreCase = true)) {
                        "UNSPECIFIED"
                    } else {
                        it
                    }
                }.orEmpty(),
            onItemClick = { genderValue ->
                val currentTitle = titleSelected.ifEmpty { membershipList?.individual?.identity?.name?.romanized?.title.orEmpty() }
                if (genderValue == genderArray[0]) {
                    // A male gender with no male title picked or stored resets the title to titleArray[0]. A
                    // female gender with no female title picked or stored falls back to titleArray[2].
                    if (!currentTitle.equals(titleArray[0], ignoreCase = true) && !currentTitle.equals(titleArray[1], ignoreCase = true)) {
                        // The ignoreCase comparisons let a stored uppercase title match the array
                        // entries.
                        updateTitle(events,titleArray[0])
                    }
                } else if (genderValue == genderArray[1]) {
                    // For example, a current title equal to titleArray[4] keeps the title
                    // unchanged, and any other title is replaced by titleArray[2].
                    if (!currentTitle.equals(titleArray[2], ignoreCase = true) && !currentTitle.equals(titleArray[3], ignoreCase = true) && !currentTitle.equals(titleArray[4], ignoreCase = true)) {
                        updateTitle(events,titleArray[2])
                    }
                } else if (genderValue == genderArray[2]) {
                    // Picking the "other" gender always resets the title to the "other" title.
                    updateTitle(events,titleArray[5])
                }
                genderSelected = genderValue
                updateGender(events, genderValue)
                isGenderExpanded = false
            },
            onDismiss = { isGenderExpanded = false },
        )

    }

    // The card reads its values from uiState on each composition, so field text changes only after
    // an event updates that state.
    AILoyaltyExpandableCard(
        title = stringResource(R.string.personal_information),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Title
                AILoyaltyOutlinedTextField(value = membershipList
                    ?.individual?.identity?.name?.romanized?.title?.let {
                        // Here the unknown check uses the stored "UNKNOWN" marker, and the
                        // replacement text is localized.
                        if (it.equals("UNKNOWN", ignoreCase = true)) {
                            stringResource(R.string.lbl_unspecified)
                        } else {
                            // Known titles are title-cased for display, while updates are
                            // uppercased.
                            it.toTitleCase()
                        }
                    }.orEmpty(),
                    onValueChange = { value -> updateTitle(events, value) },
                    readOnly = true,
                    enabled = true,
                    label = stringResource(R.string.lbl_title),
                    isError = doesFieldSelectionError(nameTitle),
                    errorText = stringResource(R.string.required_data),
                    showTrailingIcon = true,
                    showLeadingIcon = false,
                    trailingIconRes = R.drawable.ic_chevron_right,
                    onTrailingIconClick = {isTitleExpanded = true },
                    onClick = {isTitleExpanded = true }
                )

                // First name
                AILoyaltyOutlinedTextField(value = membershipList
                    ?.individual?.identity?.name?.romanized?.firstName ?: "",
                    onValueChange = {
                    },
                    readOnly = true,
                    enabled = true,
                    label = stringResource(R.string.lbl_first_name),
                    showTrailingIcon = false,
                    backgroundColor = aiG100)

                // Last Name
                AILoyaltyOutlinedTextField(value = membershipList
                    ?.individual?.identity?.name?.romanized?.lastName ?: "",
                    onValueChange = {
                    },
                    readOnly = true,
                    enabled = true,
                    label = stringResource(R.string.lbl_last_name),
                    showTrailingIcon = false,
                    backgroundColor = aiG100)


                // Gender
                AILoyaltyOutlinedTextField(value = membershipList
                    ?.individual?.identity?.gender?.let {
                        // Unlike the gender sheet, this uses a safe call, so a null gender is
                        // blank and flagged as an error.
                        if (it.equals("UNKNOWN", ignoreCase = true)) {
                            // A stored "UNKNOWN" gender is shown as the localized unspecified
                            // label and is not flagged, because the raw value is not empty.
                            stringResource(R.string.lbl_unspecified)
                        } else {
                            it.toTitleCase()
                        }
                    }.orEmpty(),
                    onValueChange = { value -> updateGender(events, value) },
                    readOnly = true,
                    enabled = true,
                    label = stringResource(R.string.lbl_gender),
                    isError = doesFieldSelectionError(gender),
                    errorText = stringResource(R.string.required_data),
                    showTrailingIcon = true,
                    showLeadingIcon = false,
                    trailingIconRes = R.drawable.ic_chevron_right,
                    onTrailingIconClick = {isGenderExpanded = true},
                    onClick = {isGenderExpanded = true})

                // Nationality
                val nationalityList = uiState.countries
                    // The first nationality code is looked up against the country list, ignoring
                    // case. A missing list, code or match leaves the field blank.
                    val nationality = nationalityList?.find { item ->
                        item?.countryCode.equals(membershipList
                            ?.individual?.identity?.nationalities?.firstOrNull(),
                            ignoreCase = true
                        )
                }?.nationalityName?.toTitleCase()
                // This field has no trailing icon, and the whole field opens the nationality list.
                AILoyaltyOutlinedTextField(value =nationality.orEmpty(),
                    onValueChange = { },
                    readOnly = true,
                    enabled = true,
                    label = stringResource(R.string.lbl_nationality),
                    showTrailingIcon = false,
                    onClick = {showNationalityDialog = true})


                // Birth Date

               AILoyaltyOutlinedTextField(value = DateUtils.convertTimestampToString(
                   membershipList?.individual?.identity?.birthDate?:"",
                   "MMM dd, yyyy",
                   "yyyy-MM-dd"
               ).orEmpty(),
                    onValueChange = {  },
                    readOnly = true,
                    enabled = true,
                    label = stringResource(R.string.date_of_birth),
                    showTrailingIcon = true,
                    showLeadingIcon = false,
                    trailingIconRes = R.drawable.ic_calender,
                    backgroundColor = aiG100)
            } },
    )
}

/**
 * The country code is uppercased before dispatch. A country without a code sends an empty value.
 */
private fun updateNationality(events: ((EditProfileUIEvents) -> Unit)?, value: String) {
    // A null events callback drops the update silently.
    events?.invoke(EditProfileUIEvents.UpdatePersonalNationality(value.uppercase()))
}

/**
 * Titles picked from the array are uppercased here, which is why the gender sheet compares titles
 * ignoring case.
 */
private fun updateTitle(events: ((EditProfileUIEvents) -> Unit)?, selectedValue: String) {
    events?.invoke(EditProfileUIEvents.UpdateTitle(selectedValue.uppercase()))
}

/**
 * Called by both pickers. A single pick can therefore send a gender update along with a title
 * update, in the order the picker chooses.
 */
private fun updateGender(events: ((EditProfileUIEvents) -> Unit)?, selectedValue: String) {
    events?.invoke(EditProfileUIEvents.UpdateGender(selectedValue.uppercase()))
}

/**
 * True for null or empty only. Blank or placeholder text such as "UNKNOWN" counts as filled.
 */
fun doesFieldSelectionError(
    field: String?,
): Boolean = field.isNullOrEmpty()
