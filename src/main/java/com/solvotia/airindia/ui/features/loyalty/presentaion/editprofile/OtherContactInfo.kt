/*
 * Renders the expandable "Other" contact card of the profile editor: email, phone with
 * calling-code prefix, two address lines, postal code, city, state and country, each read from the
 * first membership record's entry whose category is "OTHER". Every edit goes out as an
 * EditProfileUIEvents value through the nullable events callback, usually followed by an
 * UpdateIsProfileEditFieldsValid event carrying a field key. The updated values come back in
 * through uiState. Three searchable pickers, for address country, address state and phone calling
 * code, are shown while a local flag is true and close by clearing it. Whenever the stored address
 * country code changes, onOtherStateClick receives it, and the state field is gated on
 * uiState.stateOther.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import app.ui.ListTile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiFocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.AiG100
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import app.otp2.AILoyaltyOutlinedTextField
import kotlin.text.Regex

/**
 * Works without a callback: with events null, edits and validity updates are silently dropped, so
 * the fields keep showing the values already held in uiState. A field shows an error only when its
 * key maps to false in isProfileEditFieldsValid; a missing key counts as valid.
 */
@Composable
fun OtherContactInfo(
    uiState: LoyaltyLandingUiState,
    events: ((EditProfileUIEvents) -> Unit)?,
    onOtherStateClick: (String) -> Unit
) {
    // Runs on first composition and again whenever the OTHER address country code in uiState
    // changes, cancelling the previous run. It reports "" when there is no such address or code.
    // Picking a country therefore reaches onOtherStateClick only after the view model has stored
    // the new code.
    LaunchedEffect(
        key1 = uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses?.find { it.category == "OTHER" }?.countryCode
    ) {
        onOtherStateClick(
            uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses?.find { it.category == "OTHER" }?.countryCode ?: ""
        )
    }
    // Each picker flag is held with remember, so it survives recomposition but resets if the card
    // leaves composition.
    var showCountryCodeDialogForPhone by remember { mutableStateOf(false) }
    var isCountryExpanded by remember { mutableStateOf(false) }
    var isStateExpanded by remember { mutableStateOf(false) }
    // Set only after the user picks a country here and never cleared. On the first display the
    // state field therefore stays enabled regardless of stateOther.
    var disableStateField by remember { mutableStateOf(false) }
    // Starts true so the state field is usable before any country is picked in this session.
    var isCountryCodeFilledUp by remember { mutableStateOf(true) }
    // After a country was picked, the state field is usable only when states exist for it
    if(disableStateField) {
        // Recomputed on every recomposition: while the new state list is null or empty the field
        // stays disabled, and it turns enabled as soon as uiState.stateOther holds entries.
        isCountryCodeFilledUp = uiState.stateOther.isNullOrEmpty().not()
    }
    // Rows and the search filter use the same "Name (code)" text, so a query matches the country
    // name or its code, ignoring case. A pick sends the code ("" if missing), closes the picker
    // and arms the state gating above.
    if (isCountryExpanded) {
        SearchableLazyColumn(
            items = uiState.countries ?: emptyList(),
            itemContent = { item, _, onClick -> ListTile(title = item.let { country -> "${country?.CountryName} (${country?.countryCode})" }, showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            filter = { item, query -> item.let { country -> "${country?.CountryName} (${country?.countryCode})" }.contains(query, ignoreCase = true) },
            title = R.string.country,
            titleTrailingIcon = R.drawable.ic_globe,
            titleTrailingIconClick = { isCountryExpanded = false },
            titleTrailingIconContentDescription = 2131887931,
            searchBarLabel = R.string.search,
            searchBarTrailingIcon = R.drawable.ic_search,
            searchBarTrailingIconContentDescription = 2131886757,
            subHeading = R.string.country,
            onItemClick = { country ->
                updateCountry(events, country?.countryCode ?: "")
                isCountryExpanded = false
                disableStateField = true
            },
            onDismissRequest = { isCountryExpanded = false },
        )
    }
    // Rows and filtering use only stateName, with a missing name treated as "". A pick sends both
    // the state's code and the state's own countryCode.
    if (isStateExpanded) {
        SearchableLazyColumn(
            items = uiState.stateOther ?: emptyList(),
            itemContent = { item, _, onClick -> ListTile(title = item.let { state -> state?.stateName ?: "" }, showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            filter = { item, query -> item.let { state -> state?.stateName ?: "" }.contains(query, ignoreCase = true) },
            title = R.string.lbl_state,
            titleTrailingIcon = R.drawable.ic_globe,
            titleTrailingIconClick = { isStateExpanded = false },
            titleTrailingIconContentDescription = 2131887931,
            searchBarLabel = R.string.search,
            searchBarTrailingIcon = R.drawable.ic_search,
            searchBarTrailingIconContentDescription = 2131886768,
            subHeading = R.string.lbl_state,
            onItemClick = { state ->
                updateStateName(events, state?.stateCode ?: "", state?.countryCode ?: "")
                isStateExpanded = false
            },
            onDismissRequest = { isStateExpanded = false },
        )
    }
    // Calling-code picker for the phone. A telCountryCode of "+91" is sent as "91", and the phone
    // field adds the "+" back for display. The prefix key is marked valid, and the phone number
    // stored in this uiState is re-validated so its flag is refreshed.
    if (showCountryCodeDialogForPhone) {
        SearchableLazyColumn(
            items = uiState.countries ?: emptyList(),
            itemContent = { item, _, onClick -> ListTile(title = item.let { country -> "${country?.CountryName} (${country?.countryCode})" }, showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            filter = { item, query -> item.let { country -> "${country?.CountryName} (${country?.countryCode})" }.contains(query, ignoreCase = true) },
            title = R.string.country,
            titleTrailingIcon = R.drawable.ic_globe,
            titleTrailingIconClick = { showCountryCodeDialogForPhone = false },
            titleTrailingIconContentDescription = 2131887931,
            searchBarLabel = R.string.search,
            searchBarTrailingIcon = R.drawable.ic_search,
            searchBarTrailingIconContentDescription = 2131886757,
            subHeading = R.string.country,
            onItemClick = { country ->
                updatePhoneNumberPrefix(events, country?.telCountryCode?.replace("+", "") ?: "")
                checkProfileEditFieldsValid(events, "otherPhonePrefix", true)
                checkProfileEditFieldsValid(
                    events, "otherPhone", isPhoneNumberValid(
                        uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.phones?.find { it.category == "OTHER" }?.number ?: ""
                    )
                )
                showCountryCodeDialogForPhone = false
            },
            onDismissRequest = {
                showCountryCodeDialogForPhone = false
            },
        )
    }

    // All fields sit in one padded column with 16 dp between them.
    AILoyaltyExpandableCard(
        title = stringResource(R.string.other),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val emailValue = uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.emails?.find { it.category == "OTHER" }?.address ?: ""
                val emailValid = uiState.isProfileEditFieldsValid["otherContactEmail"] != false

                // Each change sends the new email and then its validity under otherContactEmail,
                // in that order.
                AILoyaltyOutlinedTextField(
                    value = emailValue,
                    onValueChange = {
                        updateOtherEmailId(events, it)
                        checkProfileEditFieldsValid(events, "otherContactEmail", validateEmail(it))
                    },
                    label = stringResource(R.string.txt_email),
                    isError = !emailValid,
                    showTrailingIcon = true,
                    trailingIconRes = R.drawable.ic_globe,
                    onTrailingIconClick = { updateOtherEmailId(events, "") }
                )
                val numberValue = uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.phones?.find { it.category == "OTHER" }?.number ?: ""
                val phoneValid = uiState.isProfileEditFieldsValid["otherPhone"] != false
                // Null when there is no OTHER phone, "" when it has no calling code, otherwise "+"
                // plus the code, for example "44" becomes "+44".
                val countryCallingCode = uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.phones?.find { it.category == "OTHER" }?.let {
                    if (!it.countryCallingCode.isNullOrEmpty()) "+${it.countryCallingCode}" else ""
                }

                // Per keystroke the number is sent, then otherPhonePrefix is set from whether a
                // calling code is already stored, then the number is checked with
                // isPhoneNumberValid. The leading icon opens the calling-code picker. The trailing
                // icon clears the number and records it as valid, because an empty number passes.
                AILoyaltyOutlinedTextField(
                    value = numberValue,
                    onValueChange = {
                        updatePhoneNumber(events, it)
                        checkProfileEditFieldsValid(events, "otherPhonePrefix", !countryCallingCode.isNullOrEmpty())
                        checkProfileEditFieldsValid(events, "otherPhone", isPhoneNumberValid(it))
                    },
                    label = stringResource(R.string.phone_number),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    isError = !phoneValid,
                    showTrailingIcon = true,
                    trailingIconRes = R.drawable.ic_globe,
                    onTrailingIconClick = {
                        updatePhoneNumber(events, "")
                        checkProfileEditFieldsValid(events, "otherPhone", isPhoneNumberValid(""))
                    },
                    showLeadingIcon = true,
                    onLeadingIconClick = { showCountryCodeDialogForPhone = true },
                    leadingText = countryCallingCode,
                )
                // getOrNull keeps a missing or short lines list from failing; the field then shows
                // "". Index 0 here pairs with index 0 in updateAddressLines.
                val addressValue1 = uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses?.find { it.category == "OTHER" }?.lines?.getOrNull(0) ?: ""
                val addressValid1 = uiState.isProfileEditFieldsValid["otherContactAddress1"] != false

                // The validity check allows up to 150 characters per line.
                AILoyaltyOutlinedTextField(
                    value = addressValue1,
                    onValueChange = {
                        updateAddressLines(events, it, 0)
                        checkProfileEditFieldsValid(events, "otherContactAddress1", isOtherAddressValid(it))
                    },
                    label = stringResource(R.string.address_line_1),
                    readOnly = false,
                    isError = !addressValid1,
                    showTrailingIcon = true,
                    trailingIconRes = R.drawable.ic_globe,
                    onTrailingIconClick = { updateAddressLines(events, "", 0) }
                )
                // Second address line, index 1, validated under its own key.
                val addressValue2 = uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses?.find { it.category == "OTHER" }?.lines?.getOrNull(1) ?: ""
                val addressValid2 = uiState.isProfileEditFieldsValid["otherContactAddress2"] != false

                AILoyaltyOutlinedTextField(
                    value = addressValue2,
                    onValueChange = {
                        updateAddressLines(events, it, 1)
                        checkProfileEditFieldsValid(events, "otherContactAddress2", isOtherAddressValid(it))
                    },
                    label = stringResource(R.string.address_line_2),
                    readOnly = false,
                    isError = !addressValid2,
                    showTrailingIcon = true,
                    trailingIconRes = R.drawable.ic_globe,
                    onTrailingIconClick = { updateAddressLines(events, "", 1) }
                )

                val postalCodeValue = uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses?.find { it.category == "OTHER" }?.postalCode ?: ""
                val postalCodeValid = uiState.isProfileEditFieldsValid["otherPostalCode"] != false

                // Clearing sends "" and re-validates it, which always passes because an empty
                // postal code is valid.
                AILoyaltyOutlinedTextField(
                    value = postalCodeValue,
                    onValueChange = {
                        updatePostalCode(events, it)
                        checkProfileEditFieldsValid(events, "otherPostalCode", isOtherPostalCodeValid(it))
                    },
                    label = stringResource(R.string.pin_zip_postal_code),
                    readOnly = false,
                    onTrailingIconClick = {
                        updatePostalCode(events, "")
                        checkProfileEditFieldsValid(events, "otherPostalCode", isOtherPostalCodeValid(""))
                    },
                    isError = !postalCodeValid,
                    showTrailingIcon = true,
                    trailingIconRes = R.drawable.ic_globe
                )

                // The city is read from cityName on the same OTHER address.
                val cityNameValue = uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses?.find { it.category == "OTHER" }?.cityName ?: ""
                val cityNameValid = uiState.isProfileEditFieldsValid["otherCity"] != false

                AILoyaltyOutlinedTextField(
                    value = cityNameValue,
                    onValueChange = {
                        updateCityName(events, it)
                        checkProfileEditFieldsValid(events, "otherCity", validateCorporateCity(it))
                    },
                    label = stringResource(R.string.txt_city),
                    readOnly = false,
                    onTrailingIconClick = { updateCityName(events, "") },
                    isError = !cityNameValid,
                    showTrailingIcon = true,
                    trailingIconRes = R.drawable.ic_globe)

                // The stored state code is matched case-insensitively against stateOther. The
                // field shows "" when nothing matches, for example while the state list for a
                // newly picked country is still loading.
                val stateOtherName  =  uiState.stateOther?.find {
                    uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses?.find { it.category == "OTHER" }?.stateCode.equals(it?.stateCode, true)
                }?.let {
                    formatLocationName(it.stateName, it.stateCode)
                } ?: ""

                // Read-only, so typing is ignored. The value changes only through the state
                // picker, which the trailing icon opens only while isCountryCodeFilledUp is true.
                // Background and border colours follow the same flag.
                AILoyaltyOutlinedTextField(
                    backgroundColor = if (isCountryCodeFilledUp) AiTransparent else AiG100,
                    value = stateOtherName,
                    onValueChange = { },
                    label = stringResource(R.string.lbl_state),
                    readOnly = true,
                    enabled = !(!isCountryCodeFilledUp),
                    showTrailingIcon = true,
                    trailingIconRes = 2131231659,
                    onTrailingIconClick = {
                        if (isCountryCodeFilledUp) isStateExpanded = true
                    },
                    borderColor = if (isCountryCodeFilledUp) AiFocusedBorderColor else AiDarkDisabledWhite)

                // The display name is looked up in uiState.countries by case-insensitive code
                // match, and "" is shown until the list holds the stored code.
                val countryNameOther = uiState.countries?.find {
                    uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses?.find { it.category == "OTHER" }?.countryCode.equals(it?.countryCode, true)
                }?.let {
                    formatLocationName(it.CountryName, it.countryCode)
                } ?: ""

                // Always enabled and read-only. The trailing icon is the only way to open the
                // country picker.
                AILoyaltyOutlinedTextField(
                    value = countryNameOther,
                    onValueChange = { },
                    label = stringResource(R.string.country),
                    readOnly = true,
                    enabled = !(false),
                    errorText = stringResource(R.string.same_as_per_passport),
                    showTrailingIcon = true,
                    trailingIconRes = 2131231659,
                    onTrailingIconClick = { isCountryExpanded = true })

            }
        }
    )
}

/**
 * Each update helper wraps one value in its event and does nothing when events is null.
 */
private fun updatePhoneNumber(events: ((EditProfileUIEvents) -> Unit)?, value: String) {
    events?.invoke(EditProfileUIEvents.UpdateOtherPhoneNumber(value))
}

/**
 * Receives the calling code without its "+".
 */
private fun updatePhoneNumberPrefix(events: ((EditProfileUIEvents) -> Unit)?, prefix: String) {
    events?.invoke(EditProfileUIEvents.UpdateOtherPhoneNumberPrefix(prefix))
}

private fun updateOtherEmailId(events: ((EditProfileUIEvents) -> Unit)?, newEmail: String) {
    events?.invoke(EditProfileUIEvents.UpdateOtherEmail(newEmail))
}

/**
 * Both codes travel in one event, so the state and the country it belongs to are stored together.
 */
private fun updateStateName(
    events: ((EditProfileUIEvents) -> Unit)?,
    stateCode: String,
    countryCode: String
) {
    events?.invoke(EditProfileUIEvents.UpdateOtherState(stateCode, countryCode))
}

/**
 * Counts UTF-16 chars, and an empty line is valid: 150 characters pass, 151 fail.
 */
fun isOtherAddressValid(address: String): Boolean {
    return address.length <= 150
}

private fun updateCountry(events: ((EditProfileUIEvents) -> Unit)?, country: String) {
    events?.invoke(EditProfileUIEvents.UpdateOtherCountry(country))
}

/**
 * all() is true for an empty string, so an empty postal code is valid. Letters, digits and spaces
 * pass, for example "SW1A 1AA" and "110001", and "12345678901" (11 digits) fails on length.
 */
fun isOtherPostalCodeValid(number: String): Boolean {
    if (! number.all { it.isLetterOrDigit() || it == ' ' }) {
        return false
    }
    return number.length <= 10
}

/**
 * index selects which address line is replaced: the callers pass 0 or 1, and line1 carries the
 * text for either line.
 */
private fun updateAddressLines(
    events: ((EditProfileUIEvents) -> Unit)?,
    line1: String,
    index: Int
) {
    events?.invoke(EditProfileUIEvents.UpdateOtherAddressLine(line1, index))
}

private fun updatePostalCode(events: ((EditProfileUIEvents) -> Unit)?, postalCode: String) {
    events?.invoke(EditProfileUIEvents.UpdateOtherPostalCode(postalCode))
}

private fun updateCityName(events: ((EditProfileUIEvents) -> Unit)?, cityName: String) {
    events?.invoke(EditProfileUIEvents.UpdateOtherCity(cityName))
}

/**
 * The key must match the one the field reads from isProfileEditFieldsValid, for example
 * "otherPhone" or "otherPostalCode". "otherPhonePrefix" is written here but not read in this card.
 */
private fun checkProfileEditFieldsValid(
    events: ((EditProfileUIEvents) -> Unit)?,
    key: String,
    isValid: Boolean
) {
    events?.invoke(EditProfileUIEvents.UpdateIsProfileEditFieldsValid(key, isValid))
}

/**
 * An empty number is accepted. Otherwise the whole string must be 7 to 14 characters of digits,
 * whitespace or hyphens: "98765 43210" (11) passes, "12345" (5) fails, and any "+" fails. The
 * regex is built anew on each call.
 */
fun isPhoneNumberValid(phoneNumber: String): Boolean {
    val regex = Regex("^[0-9\\s-]{7,14}$")
    return if (phoneNumber.isEmpty()) true else phoneNumber.matches(regex)
}
