/*
 * Renders the business section of a loyalty profile edit form and turns each user edit into an
 * EditProfileUIEvents value sent through the optional events callback. Field values come from the
 * first entry of uiState.membershipDetailsForProfileEdit: the contact email, phone and address
 * whose category is "BUSINESS", and the first employment record. Each text change sends an update
 * event, then a validity event built from the top-level validators at the end of the file, and
 * error flags are read back from uiState.isProfileEditFieldsValid by field key. Three search
 * dialogs for country, state and phone prefix open from local boolean state. onCorporateStateClick
 * receives the business address country code so the caller can supply the matching states list.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import app.ui.ListTile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiG100
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.DestinationDividerColor
import app.otp2.AILoyaltyOutlinedTextField
import java.util.Locale

/**
 * Reads everything from uiState and keeps only dialog visibility and state-field enablement
 * locally, so an edit appears on screen only after the event has been handled and a new uiState is
 * passed back in.
 */
@Composable
fun CorporateInfo(
    uiState: LoyaltyLandingUiState,
    events: ((EditProfileUIEvents) -> Unit)?,
    onCorporateStateClick: (stateCode: String) -> Unit
) {
    // This value serves only as the LaunchedEffect key, so the effect restarts whenever the
    // business country code changes, including a change from null to a real code.
    val addressCountryCode = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.find { address ->
        address.category == "BUSINESS"
    }?.countryCode

    LaunchedEffect(addressCountryCode) {
        // The effect looks the code up again and falls back to "", so onCorporateStateClick("") is
        // sent when there is no business address or country code; with "IN" stored it sends "IN"
        // on first composition and again only when the code changes.
        val addressCountryCodeInside = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.find { address ->
            address.category == "BUSINESS"
        }?.countryCode ?: ""
        onCorporateStateClick(addressCountryCodeInside)
    }
    // Each of these three flags shows one SearchableLazyColumn below; they are kept with remember,
    // so they survive recomposition but reset when this composable leaves the composition.
    var isCountryExpanded by remember { mutableStateOf(false) }
    var isStateExpanded by remember { mutableStateOf(false) }
    var showCountryCodeDialogForPhone by remember { mutableStateOf(false) }
    // Starts true, so the state field is enabled at first; it is recomputed only after
    // disableStateField has become true.
    var isCountryCodeFilledUp by remember { mutableStateOf(true) }
    // Set to true once a country is picked, and from then on the block at the end of the function
    // ties isCountryCodeFilledUp to whether uiState.stateCorporate has any entries.
    var disableStateField by remember { mutableStateOf(false) }

    // Each local update helper wraps one value in its event and passes it to events; when events
    // is null the call does nothing.
    fun updateCountry(events: ((EditProfileUIEvents) -> Unit)?, updatedCountryCode: String) {
        events?.invoke(EditProfileUIEvents.UpdateCorporateCountry(updatedCountryCode))

    }

    fun updatePhoneNumberPrefix(
        events: ((EditProfileUIEvents) -> Unit)?,
        updatedPrefix: String
    ) {
        events?.invoke(EditProfileUIEvents.UpdateCorporatePhonePrefix(updatedPrefix))

    }

    fun updateStateName(
        events: ((EditProfileUIEvents) -> Unit)?,
        updatedStateName: String,
        updatedCountryName: String
    ) {
        events?.invoke(
            EditProfileUIEvents.UpdateCorporateState(
                updatedStateName,
                updatedCountryName
            )
        )
    }

    fun updatePostalCode(events : ((EditProfileUIEvents) -> Unit)?, updatedCode : String){
        events?.invoke(EditProfileUIEvents.UpdateCorporatePostalCode(updatedCode))
    }

    fun updateCityName(events : ((EditProfileUIEvents) -> Unit)?, updatedCity : String){
        events?.invoke(EditProfileUIEvents.UpdateCorporateCity(updatedCity))
    }

    // index picks the address line: the first address field passes 0 and the second passes 1.
    fun updateAddressLines(events : ((EditProfileUIEvents) -> Unit)?, updatedLines : String, index : Int){
        events?.invoke(EditProfileUIEvents.UpdateCorporateAddressLine(updatedLines, index))
    }

    fun updateEmailId(events : ((EditProfileUIEvents) -> Unit)?, emailId : String){
        events?.invoke(EditProfileUIEvents.UpdateCorporateEmail(emailId))
    }

    fun updatePhoneNumber(events : ((EditProfileUIEvents) -> Unit)?, phoneNumber : String){
        events?.invoke(EditProfileUIEvents.UpdateCorporatePhone(phoneNumber))
    }

    fun updateDesignation(events: ((EditProfileUIEvents) -> Unit)?, count : String){
        events?.invoke(EditProfileUIEvents.UpdateCorporateDesignation(count))
    }

    fun updateDepartment(events: ((EditProfileUIEvents) -> Unit)?, department : String){
        events?.invoke(EditProfileUIEvents.UpdateCorporateDepartment(department))
    }

    fun updateEmployment(events: ((EditProfileUIEvents) -> Unit)?, employment : String){
        events?.invoke(EditProfileUIEvents.UpdateCorporateCompany(employment))
    }

    // Reports validity for one field key such as "corporateEmail"; fields show an error only when
    // the map holds false, so a key that has never been checked shows no error.
    fun checkProfileEditFieldsValid(
        events: ((EditProfileUIEvents) -> Unit)?,
        field: String,
        isValidField: Boolean
    ) {
        events?.invoke(
            EditProfileUIEvents.UpdateIsProfileEditFieldsValid(
                field,
                isValidField
            )
        )
    }

    fun checkProfileEditFieldsMandatoryValid(
        events: ((EditProfileUIEvents) -> Unit)?,
        field: String,
        isValidField: Boolean
    ) {
        events?.invoke(
            EditProfileUIEvents.UpdateIsProfileEditFieldsMandatoryValid(
                field,
                isValidField
            )
        )
    }

    // The country picker lists uiState.countries, or nothing when that is null, and keeps rows
    // whose country name contains the query, ignoring case.
    if (isCountryExpanded) {
        SearchableLazyColumn(
            (uiState.countries ?: emptyList()),
            { item, _, onClick -> ListTile(title = formatLocationName(item?.CountryName, item?.countryCode), showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            { country, query -> (country?.CountryName ?: "").contains(query, ignoreCase = true) },
            2131886588,
            2131231637,
            {
                // The close and dismiss callbacks only hide the dialog and send no event.
                isCountryExpanded = false
            },
            2131886512,
            2131886757,
            2131231894,
            2131887931,
            2131886212,
            { selectedCountry ->
                updateCountry(events, selectedCountry?.countryCode ?: "")
                // Closing the dialog and setting disableStateField makes the final block recompute
                // whether the state field is usable for the newly chosen country.
                isCountryExpanded = false
                disableStateField = true
            },
            {
                isCountryExpanded = false
            }
        )
    }
    // The state picker lists uiState.stateCorporate and sends the chosen state code with that
    // state's own country code, using "" for either when missing.
    if (isStateExpanded) {
        SearchableLazyColumn(
            (uiState.stateCorporate ?: emptyList()),
            { item, _, onClick -> ListTile(title = formatLocationName(item?.stateName, item?.stateCode), showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            { state, query -> (state?.stateName ?: "").contains(query, ignoreCase = true) },
            2131888073,
            2131231637,
            {
                isStateExpanded = false
            },
            2131886512,
            2131886768,
            2131231894,
            2131887931,
            2131886216,
            { selectedState ->
                updateStateName(
                    events,
                    selectedState?.stateCode ?: "",
                    selectedState?.countryCode ?: ""
                )
                isStateExpanded = false
            },
            {
                isStateExpanded = false
            }
        )
    }

    // The phone prefix picker labels rows as name plus telCountryCode and strips "+" before
    // sending, so "+91" is stored as "91"; the phone field's leadingText adds the "+" back.
    if (showCountryCodeDialogForPhone) {
        SearchableLazyColumn(
            (uiState.countries ?: emptyList()),
            { item, _, onClick -> ListTile(title = "${item?.CountryName ?: ""} (${item?.telCountryCode ?: ""})", showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            { country, query -> (country?.CountryName ?: "").contains(query, ignoreCase = true) },
            2131886588,
            2131231637,
            {
                showCountryCodeDialogForPhone = false
            },
            2131886512,
            2131886757,
            2131231894,
            2131887931,
            2131886212,
            { selectedCountry ->
                updatePhoneNumberPrefix(events, selectedCountry?.telCountryCode?.replace("+", "") ?: "")
                // Picking a prefix marks it valid and checks the stored business number again,
                // because the phone field's error combines both flags; the number is read from the
                // uiState of the last composition.
                checkProfileEditFieldsValid(events, "corporatePhonePrefix", true)
                checkProfileEditFieldsValid(
                    events,
                    "corporatePhone",
                    isPhoneNumberValid(
                        uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones?.firstOrNull { phone ->
                            phone.category == "BUSINESS"
                        }?.number ?: ""
                    )
                )
                showCountryCodeDialogForPhone = false
            },
            {
                showCountryCodeDialogForPhone = false
            }
        )
    }
    // Each field in this column has a trailing icon that clears it by sending an empty value; only
    // the phone and postal code fields also send a validity event when cleared.
    AILoyaltyExpandableCard(stringResource(id = 2131886586)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Company, department and designation use validateCorporateInfo: letters, digits and
            // whitespace only, at most 150 characters. Clearing sends no validity event, so the
            // stored flag keeps its last value.
            AILoyaltyOutlinedTextField(
                value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.employments?.firstOrNull()?.company
                    ?: "",
                onValueChange = {
                    updateEmployment(events, it)
                    checkProfileEditFieldsValid(events, "corporateCompany", validateCorporateInfo(it))
                },
                label = stringResource(id = 2131886545),
                errorText = stringResource(id = 2131888477),
                isError = uiState.isProfileEditFieldsValid["corporateCompany"] == false,
                readOnly = !(true),
                trailingIconRes = 2131231637,
                onTrailingIconClick = {
                    updateEmployment(events, "")
                }
            )

            AILoyaltyOutlinedTextField(
                value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.employments?.firstOrNull()?.department
                    ?: "",
                onValueChange = {
                    updateDepartment(events, it)
                    checkProfileEditFieldsValid(events, "corporateDepartment", validateCorporateInfo(it))
                },
                label = stringResource(id = 2131886639),
                errorText = stringResource(id = 2131888478),
                isError = uiState.isProfileEditFieldsValid["corporateDepartment"] == false,
                readOnly = !(true),
                trailingIconRes = 2131231637,
                onTrailingIconClick = {
                    updateDepartment(events, "")
                }
            )

            // The designation is written to and read from the title of the first employment
            // record.
            AILoyaltyOutlinedTextField(
                value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.employments?.firstOrNull()?.title
                    ?: "",
                onValueChange = {
                    updateDesignation(events, it)
                    checkProfileEditFieldsValid(events, "corporateDesignation", validateCorporateInfo(it))
                },
                label = stringResource(id = 2131886647),
                errorText = stringResource(id = 2131888479),
                isError = uiState.isProfileEditFieldsValid["corporateDesignation"] == false,
                readOnly = !(true),
                trailingIconRes = 2131231637,
                onTrailingIconClick = {
                    updateDesignation(events, "")
                }
            )

            // validateEmail accepts blank input, so an emptied email field shows no error.
            AILoyaltyOutlinedTextField(
                value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails?.find { email ->
                    email.category == "BUSINESS"
                }?.address ?: "",
                onValueChange = {
                    updateEmailId(events, it)
                    checkProfileEditFieldsValid(events, "corporateEmail", validateEmail(it))
                },
                label = stringResource(id = 2131886711),
                errorText = stringResource(id = 2131888480),
                isError = uiState.isProfileEditFieldsValid["corporateEmail"] == false,
                readOnly = !(true),
                trailingIconRes = 2131231637,
                onTrailingIconClick = {
                    updateEmailId(events, "")
                }
            )

            // Each keystroke sends the number, then prefix validity (true only when the stored
            // business phone has a non-empty countryCallingCode), then number validity; the error
            // shows when either flag is false, and the leading prefix opens the prefix picker.
            AILoyaltyOutlinedTextField(
                value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones?.firstOrNull { phone ->
                    phone.category == "BUSINESS"
                }?.number ?: "",
                onValueChange = {
                    updatePhoneNumber(events, it)
                    checkProfileEditFieldsValid(events, "corporatePhonePrefix", !uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones?.find { phone -> phone.category == "BUSINESS" }?.countryCallingCode.isNullOrEmpty())
                    checkProfileEditFieldsValid(events, "corporatePhone", isPhoneNumberValid(it))
                },
                label = stringResource(id = 2131887745),
                errorText = stringResource(id = 2131887742),
                isError = uiState.isProfileEditFieldsValid["corporatePhonePrefix"] == false || uiState.isProfileEditFieldsValid["corporatePhone"] == false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                readOnly = !(true),
                trailingIconRes = 2131231637,
                onTrailingIconClick = {
                    updatePhoneNumber(events, "")
                    checkProfileEditFieldsValid(events, "corporatePhone", isPhoneNumberValid(""))
                },
                showLeadingIcon = true,
                onLeadingIconClick = {
                    showCountryCodeDialogForPhone = true
                },
                leadingText = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones?.find { phone ->
                    phone.category == "BUSINESS"
                }?.let { phone ->
                    if (!phone.countryCallingCode.isNullOrEmpty()) "+" + phone.countryCallingCode else ""
                } ?: ""
            )
            // getOrNull keeps a missing first line from throwing and shows it as empty;
            // isCorporateAddressValid allows up to 120 characters.
            AILoyaltyOutlinedTextField(
                value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.find { address ->
                    address.category == "BUSINESS"
                }?.lines?.getOrNull(0) ?: "",
                onValueChange = {
                    updateAddressLines(events, it, 0)
                    checkProfileEditFieldsValid(events, "corporateAddressLine1", isCorporateAddressValid(it))
                },
                label = stringResource(id = 2131886174),
                errorText = stringResource(id = 2131886176),
                isError = uiState.isProfileEditFieldsValid["corporateAddressLine1"] == false,
                readOnly = !(true),
                trailingIconRes = 2131231637,
                onTrailingIconClick = {
                    updateAddressLines(events, "", 0)
                }
            )
            AILoyaltyOutlinedTextField(
                value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.find { address ->
                    address.category == "BUSINESS"
                }?.lines?.getOrNull(1) ?: "",
                onValueChange = {
                    updateAddressLines(events, it, 1)
                    checkProfileEditFieldsValid(events, "corporateAddressLine2", isCorporateAddressValid(it))
                },
                label = stringResource(id = 2131886175),
                errorText = stringResource(id = 2131886176),
                isError = uiState.isProfileEditFieldsValid["corporateAddressLine2"] == false,
                readOnly = !(true),
                trailingIconRes = 2131231637,
                onTrailingIconClick = {
                    updateAddressLines(events, "", 1)
                }
            )
            // Clearing sends validity for "", which isCorporatePostalCodeValid accepts, so any
            // earlier postal code error is cleared.
            AILoyaltyOutlinedTextField(
                value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.find { address ->
                    address.category == "BUSINESS"
                }?.postalCode ?: "",
                onValueChange = {
                    updatePostalCode(events, it)
                    checkProfileEditFieldsValid(events, "corporatePostalCode", isCorporatePostalCodeValid(it))
                },
                label = stringResource(id = 2131887808),
                errorText = stringResource(id = 2131887809),
                isError = uiState.isProfileEditFieldsValid["corporatePostalCode"] == false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                readOnly = !(true),
                trailingIconRes = 2131231637,
                onTrailingIconClick = {
                    updatePostalCode(events, "")
                    checkProfileEditFieldsValid(events, "corporatePostalCode", isCorporatePostalCodeValid(""))
                }
            )
            // validateCorporateCity accepts an empty city but rejects whitespace-only input such
            // as "   ".
            AILoyaltyOutlinedTextField(
                value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.find { address ->
                    address.category == "BUSINESS"
                }?.cityName ?: "",
                onValueChange = {
                    updateCityName(events, it)
                    checkProfileEditFieldsValid(events, "corporateCity", validateCorporateCity(it))
                },
                label = stringResource(id = 2131886490),
                errorText = stringResource(id = 2131886491),
                isError = uiState.isProfileEditFieldsValid["corporateCity"] == false,
                readOnly = !(true),
                trailingIconRes = 2131231637,
                onTrailingIconClick = {
                    updateCityName(events, "")
                }
            )
            // The state field is read-only and shows the stateCorporate entry whose code matches
            // the business address stateCode, ignoring case, formatted by formatLocationName;
            // while isCountryCodeFilledUp is false it uses the greyed background and border
            // colours.
            AILoyaltyOutlinedTextField(
                backgroundColor = if (isCountryCodeFilledUp) AiTransparent else AiG100,
                value = uiState.stateCorporate?.firstOrNull {
                    it?.stateCode.equals(
                        uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.find { address -> address.category == "BUSINESS" }?.stateCode,
                        ignoreCase = true
                    )
                }?.let { formatLocationName(it.stateName, it.stateCode) } ?: "",
                onValueChange = {},
                label = stringResource(id = 2131888073),
                readOnly = true,
                enabled = !(!isCountryCodeFilledUp),
                trailingIconRes = 2131231659,
                onTrailingIconClick = {
                    if (isCountryCodeFilledUp) {
                        // The trailing icon opens the state list only while isCountryCodeFilledUp
                        // is true, but onClick below opens it without that check.
                        isStateExpanded = true
                    }
                },
                onClick = {
                    isStateExpanded = true
                },
                borderColor = if (isCountryCodeFilledUp) DestinationDividerColor else AiDarkDisabledWhite)
            // The country field shows the countries entry whose code matches the business address
            // country code, ignoring case, and either the field or its icon opens the country
            // picker.
            AILoyaltyOutlinedTextField(
                value = uiState.countries?.firstOrNull {
                    it?.countryCode.equals(
                        uiState.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses?.find { address ->
                            address.category == "BUSINESS"
                        }?.countryCode, ignoreCase = true
                    )
                }?.let { formatLocationName(it.CountryName, it.countryCode) } ?: "",
                onValueChange = {
                    if (!uiState.stateCorporate.isNullOrEmpty()) {
                        // This marks the state field for recomputation when states are already
                        // loaded; the field is read-only, so the change has to arrive through
                        // AILoyaltyOutlinedTextField.
                        disableStateField = true
                    }
                },
                readOnly = true,
                enabled = !(false),
                trailingIconRes = 2131231659,
                onTrailingIconClick = {
                    isCountryExpanded = true
                },
                onClick = {
                    isCountryExpanded = true
                },
                label = stringResource(id = 2131886685)
            )
        }
    }
    // The state field is enabled only once states are available for the selected country.
    if (disableStateField) {
        // Runs during composition on each recomposition once disableStateField is set. For
        // example, a picked country with no states yet gives false and greys the field, and when
        // five states arrive the next recomposition gives true.
        isCountryCodeFilledUp = (uiState.stateCorporate?.size ?: 0) > 0
    }
}


fun validateEmail(email: String): Boolean {
    return email.matches("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$".toRegex()) || email.isBlank()
}

/**
 * Used for company, department and designation. Empty input passes because the pattern allows zero
 * characters; "Sales 2" passes, "R&D" fails, and 151 valid characters fail on length.
 */
fun validateCorporateInfo(company: String): Boolean {
    return isAlphanumeric(company) && company.length <= 150
}


/**
 * Any characters are allowed. "" passes, "   " fails on isNotBlank, and 101 characters fail on
 * length.
 */
fun validateCorporateCity(city: String): Boolean {
    return city.isEmpty() || (city.isNotBlank() && city.length <= 100)
}

fun isCorporatePostalCodeValid(number: String): Boolean {
    // && binds tighter than ||, so this means empty, or all letters, digits and spaces and at most
    // 10 long. For example, "12345" and "SW1A 1AA" pass, "12-34" fails, and 11 digits fail.
    // isLetterOrDigit also accepts letters and digits from non-Latin scripts.
    return number.isEmpty() || number.all { it.isLetterOrDigit() || it == ' ' } && number.length <= 10
}

/**
 * isNullOrEmpty lets Kotlin treat address as non-null in the length check; null, "" and strings of
 * up to 120 characters pass.
 */
fun isCorporateAddressValid(address : String?) : Boolean{
    return address.isNullOrEmpty() || address.length <= 120
}

/**
 * \s matches any whitespace, tabs and newlines included, and * lets the empty string match.
 */
fun isAlphanumeric(input: String): Boolean {
    return input.matches("^[a-zA-Z0-9\\s]*\$".toRegex())
}

/**
 * With a non-blank code, the result is the name passed through toTitleCase, then the code in
 * parentheses, upper-cased with Locale.ROOT so it does not depend on the device locale; a code of
 * "in" gives "(IN)".
 */
fun formatLocationName(name: String?, code: String?): String {
    return if (!code.isNullOrBlank()) {
        "${name?.toTitleCase() ?: ""} (${code.uppercase(Locale.ROOT)})"
    } else {
        // Without a usable code, the name is returned unchanged with no title-casing, or "" when
        // it is null.
        name ?: ""
    }
}
