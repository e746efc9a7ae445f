/*
 * Builds the contact section of the profile edit screen from the first membership record in the
 * landing UI state. Email and phone are shown read-only, each with a status box and an optional
 * update button that calls back to the caller. Address lines, postal code and city are editable,
 * and each change is sent as an EditProfileUIEvents value along with validity flags for that
 * field. Country and state are picked from searchable overlays opened by local remembered flags.
 * Every field shows its value from uiState, so typed text appears only once the caller's state
 * reflects the sent events.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.helpers.EditProfileUtil
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBox
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.InfoAlertBoxText
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.UpdateButton
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiFocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.aiG100
import com.solvotia.airindia.ui.ui.theme.aiGreenG400
import com.solvotia.airindia.ui.ui.theme.aiGreenG50Loyalty
import com.solvotia.airindia.ui.ui.theme.aiGreenG900
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiLightBlue500
import com.solvotia.airindia.ui.ui.theme.aiOrange200
import com.solvotia.airindia.ui.ui.theme.aiOrangeO300
import com.solvotia.airindia.ui.ui.theme.aiOrangeO900
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import spacer.spacerHeight
import app.otp2.AILoyaltyOutlinedTextField

/**
 * When events is null, every helper below drops its event, so edits and validity flags go nowhere.
 * checkUpdatePrimaryContactEligibility receives true for the email button and false for the phone
 * button. externalWebViewNavigation receives the string annotated on the link inside an
 * invalid-contact message.
 */
@Composable
fun ContactInformation(
    uiState: LoyaltyLandingUiState,
    events: ((EditProfileUIEvents) -> Unit)?,
    onStateClick: (String) -> Unit,
    updatePrimaryContactUiState: UpdatePrimaryContactUiState,
    checkUpdatePrimaryContactEligibility: (Boolean) -> Unit,
    externalWebViewNavigation: (String) -> Unit
) {

    // Reads the first email of the first membership record. Any missing step in the chain, such as
    // no records or no emails, yields an empty string.
    val email = uiState.membershipDetailsForProfileEdit?.firstOrNull()
        ?.contact
        ?.emails
        ?.getOrNull(0)
        ?.address
        .orEmpty()

    // A missing validity object counts as invalid, so the orange warning box is shown whenever the
    // data is incomplete.
    val isEmailValid = uiState.membershipDetailsForProfileEdit
        ?.firstOrNull()
        ?.contact
        ?.emails
        ?.getOrNull(0)
        ?.contactValidity
        ?.isValid
        ?: false

    // Only the first phone entry is used, and it may be null; the three values below all fall back
    // when it is.
    val phone = uiState.membershipDetailsForProfileEdit?.firstOrNull()
        ?.contact
        ?.phones
        ?.getOrNull(0)

    // The plus sign is always prepended, so a missing calling code shows "+" alone, while "91"
    // shows "+91".
    val phoneCountryCode = phone?.countryCallingCode.orEmpty()
        .let { "+$it" }
    val phoneNumber = phone?.number.orEmpty()

    // As with email, absent validity is treated as false.
    val isPhoneValid = phone?.contactValidity?.isValid ?: false

    val context = LocalContext.current

    // These flags are remembered across recompositions, and are reset only when this composable
    // leaves the composition.
    var isCountryExpanded by remember { mutableStateOf(false) }
    var isStateExpanded by remember { mutableStateOf(false) }
    // Becomes true once a country is picked from the overlay, and nothing here sets it back to
    // false.
    var disableStateField by remember { mutableStateOf(false) }
    // Starts true, so the state picker is usable before any country has been picked in this
    // session.
    var isCountryCodeNotBlank by remember { mutableStateOf(true) }

    // Arguments are: validity, the message shown when valid, the message with a support link shown
    // when not, and the link callback.
    val phoneMessage = getInfoAlertBoxText(isPhoneValid, R.string.string_266,
        R.string.string_265, externalWebViewNavigation)
    val emailMessage = getInfoAlertBoxText(isEmailValid, R.string.string_109, R.string.string_104,
        externalWebViewNavigation)
    // This is the key for the effect below. A change to the first address's country code restarts
    // the effect.
    val countryCod = uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses
        ?.getOrNull(0)
        ?.countryCode

    // Runs once on first composition and again whenever the country code key changes. Each run
    // passes the current code, or an empty string, to onStateClick.
    LaunchedEffect(countryCod) {
        onStateClick(uiState.membershipDetailsForProfileEdit?.firstOrNull()?.contact?.addresses
            ?.getOrNull(0)
            ?.countryCode.orEmpty())
    }

    // The country overlay is rendered only while this flag is true. Both close paths and a
    // selection set it back to false.
    if (isCountryExpanded) {
        // Each row is a ListTile titled with the title-cased country name; tapping it forwards the
        // item to the overlay's own click handler.
        SearchableLazyColumn(
            uiState.countries.orEmpty(),
            { item, _, onClick -> ListTile(title = item?.CountryName?.toTitleCase().orEmpty(), showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            ContactInformationCountryFilter,
            R.string.string_161,
            R.drawable.ic_close,
            { isCountryExpanded = false },
            2131886512,
            2131886757,
            2131231894,
            2131887931,
            2131886212,
            { item: LoyaltyCountry? ->
                updateCountry(events, item?.countryCode.orEmpty())
                // Closing after the event is sent keeps the overlay from staying open over the
                // updated form.
                isCountryExpanded = false
                // Setting this makes the block at the end of this function recompute whether the
                // state picker is enabled from uiState.stateContact.
                disableStateField = true
            },
            { isCountryExpanded = false },
        )
    }

    // The state overlay works like the country overlay, but lists uiState.stateContact.
    if (isStateExpanded) {
        SearchableLazyColumn(
            uiState.stateContact.orEmpty(),
            { item, _, onClick -> ListTile(title = item?.stateName?.toTitleCase().orEmpty(), showDivider = true, dividerStart = 0.dp, dividerEnd = 0.dp, onClick = { onClick(item) }) },
            ContactInformationStateFilter,
            R.string.string_385,
            R.drawable.ic_close,
            { isStateExpanded = false },
            2131886512,
            2131886768,
            2131231894,
            2131887931,
            2131886216,
            { item: LoyaltyState? ->
                updateStateName(events, item?.stateCode.orEmpty(), item?.countryCode.orEmpty())
                // A state pick sends both the state code and the item's own country code. A null
                // item sends empty strings for both.
                isStateExpanded = false
            },
            { isStateExpanded = false },
        )
    }

    // Everything in the card is laid out in one column with 16 dp gaps between entries.
    AILoyaltyExpandableCard(
        title = stringResource(R.string.string_209),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.string_190),
                    modifier = Modifier
                        .padding(8.dp),
                    color = aiTextBody,
                    style = AITypography.current.subTitleBoldNV
                )


                Text(
                    text = stringResource(R.string.string_361),
                    modifier = Modifier
                        .padding(8.dp),
                    color = aiGrey49,
                    style = AITypography.current.subTitleMN
                )

                // Valid contacts get the green palette and the verify icon. Invalid ones get the
                // orange palette, with the background at 70% alpha, and the error icon.
                InfoAlertBox(
                    text = emailMessage,
                    textColor = if (isEmailValid) aiGreenG900 else aiOrangeO900,
                    iconColor = if (isEmailValid) aiGreenG400 else aiOrangeO300,
                    borderColor = if (isEmailValid) aiGreenG400 else aiOrangeO300,
                    backgroundColor = if (isEmailValid) aiGreenG50Loyalty else aiOrange200.copy(alpha = 0.7f),
                    icon = if (isEmailValid) R.drawable.ic_green_verify else R.drawable.ic_orange_error,
                    iconSize = 20.dp
                )

                // Read-only with a no-op onValueChange; the email can change only through the
                // update button below.
                AILoyaltyOutlinedTextField(
                    value = email,
                    onValueChange = {},
                    label = stringResource(R.string.string_319),
                    backgroundColor = aiG100,
                    readOnly = true,
                    enabled = true,
                    isRequired = true
                )

                // A null flag means no button at all, and a one-unit spacer takes its place. A
                // non-null value decides whether the button is enabled.
                if (updatePrimaryContactUiState.isEmailUpdateEnabled != null)
                    UpdateButton(
                        modifier = Modifier.align(Alignment.End),
                        isEnabled = updatePrimaryContactUiState.isEmailUpdateEnabled,
                        onClick = {
                            checkUpdatePrimaryContactEligibility(true)
                        }
                    )
                else {
                    spacerHeight(1)
                }

                InfoAlertBox(
                    text = phoneMessage,
                    textColor = if (isPhoneValid) aiGreenG900 else aiOrangeO900,
                    iconColor = if (isPhoneValid) aiGreenG400 else aiOrangeO300,
                    borderColor = if (isPhoneValid) aiGreenG400 else aiOrangeO300,
                    backgroundColor = if (isPhoneValid) aiGreenG50Loyalty else aiOrange200.copy(alpha = 0.7f),
                    icon = if (isPhoneValid) R.drawable.ic_green_verify else R.drawable.ic_orange_error,
                    iconSize = 20.dp
                )

                // The calling code built above is shown as leading text, separate from the number.
                AILoyaltyOutlinedTextField(
                    value = phoneNumber,
                    onValueChange = {},
                    label = stringResource(R.string.string_349),
                    backgroundColor = aiG100,
                    showLeadingIcon = true,
                    leadingText = phoneCountryCode,
                    readOnly = true,
                    enabled = true,
                    isRequired = true
                )

                // Same null-means-hidden rule as the email button, but the callback receives
                // false.
                if (updatePrimaryContactUiState.isPhoneNumberUpdateEnabled != null)
                    UpdateButton(
                        modifier = Modifier.align(Alignment.End),
                        isEnabled = updatePrimaryContactUiState.isPhoneNumberUpdateEnabled,
                        onClick = {
                            checkUpdatePrimaryContactEligibility(false)
                        }
                    )
                else {
                    spacerHeight(1)
                }


                //Address Line 1
                AILoyaltyOutlinedTextField(
                    value = uiState.membershipDetailsForProfileEdit
                        ?.firstOrNull()
                        ?.contact
                        ?.addresses
                        ?.getOrNull(0)
                        ?.lines
                        ?.getOrNull(0)
                        .orEmpty(),

                    isRequired = true,
                    label = stringResource(R.string.string_147),
                    readOnly = false,
                    isError = uiState.isProfileEditFieldsValid["contactAddressLine1"] == false,
                    trailingIconRes = R.drawable.ic_close,
                    onValueChange = {
                        updateAddressLines(events, it, 0)
                        checkProfileEditFieldsValid(events, "contactAddressLine1", isAddressValid(it))
                        checkProfileEditFieldsMandatoryValid(events, "contactAddressLine1", isAddressValid(it))
                    },
                    onClick = {
                        updateAddressLines(events, "", 0)
                        checkProfileEditFieldsValid(events, "contactAddressLine1", false)
                        checkProfileEditFieldsMandatoryValid(events, "contactAddressLine1", false)
                    }
                )

                //Address Line 2
                AILoyaltyOutlinedTextField(
                    value = uiState.membershipDetailsForProfileEdit
                        ?.firstOrNull()
                        ?.contact
                        ?.addresses
                        ?.getOrNull(0)
                        ?.lines
                        ?.getOrNull(1)
                        .orEmpty(),
                    isRequired = false,
                    label = stringResource(R.string.string_148),
                    readOnly = false,
                    trailingIconRes = R.drawable.ic_close,
                    onValueChange = { updateAddressLines(events, it, 1) },
                    onClick = { updateAddressLines(events, "", 1) }
                )

                // Postal Code
                AILoyaltyOutlinedTextField(
                    value = uiState.membershipDetailsForProfileEdit
                        ?.firstOrNull()
                        ?.contact
                        ?.addresses
                        ?.getOrNull(0)
                        ?.postalCode
                        .orEmpty(),

                    isRequired = true,
                    label = stringResource(R.string.string_336),
                    readOnly = false,
                    isError = uiState.isProfileEditFieldsValid["contactPostalCode"] == false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    trailingIconRes = R.drawable.ic_close,
                    onValueChange = {
                        updatePostalCode(events, it)
                        checkProfileEditFieldsValid(events, "contactPostalCode", isPostalCodeValid(it))
                        checkProfileEditFieldsMandatoryValid(events, "contactPostalCode", isPostalCodeValid(it))
                    },
                    onClick = {
                        updatePostalCode(events, "")
                        checkProfileEditFieldsValid(events, "contactPostalCode", false)
                        checkProfileEditFieldsMandatoryValid(events, "contactPostalCode", false)
                    }
                )

                // Address City
                AILoyaltyOutlinedTextField(
                    value = uiState.membershipDetailsForProfileEdit
                        ?.firstOrNull()
                        ?.contact
                        ?.addresses
                        ?.getOrNull(0)
                        ?.cityName
                        .orEmpty(),

                    isRequired = true,
                    label = stringResource(R.string.string_302),
                    readOnly = false,
                    isError = uiState.isProfileEditFieldsValid["contactCity"] == false,
                    trailingIconRes = R.drawable.ic_close,
                    onValueChange = {
                        updateCityName(events, it)
                        checkProfileEditFieldsValid(events, "contactCity", validateCity(it))
                        checkProfileEditFieldsMandatoryValid(events, "contactCity", validateCity(it))
                    },
                    onClick = {
                        updateCityName(events, "")
                        checkProfileEditFieldsValid(events, "contactCity", false)
                        checkProfileEditFieldsMandatoryValid(events, "contactCity", false)
                    }
                )

                // Finds the state whose code matches the address's state code, ignoring case. The
                // text is built from its name and code, or is empty when nothing matches.
                val state = uiState.stateContact?.firstOrNull {
                    it?.stateCode.equals(
                        uiState.membershipDetailsForProfileEdit?.firstOrNull()
                            ?.contact?.addresses?.getOrNull(0)?.stateCode, true
                    )
                }?.let {
                    formatLocationName(it.stateName, it.stateCode)
                } ?: ""

                // state
                AILoyaltyOutlinedTextField(
                    value = state,
                    onValueChange = {},
                    label = stringResource(R.string.string_385),
                    backgroundColor = if (isCountryCodeNotBlank) aiTransparent else aiG100,


                    readOnly = true,


                    trailingIconRes = R.drawable.ic_arrow_down,
                    onClick = {
                        if (isCountryCodeNotBlank) isStateExpanded = true
                    })

                // Same case-insensitive lookup against uiState.countries, using the first
                // address's country code.
                val country = uiState.countries?.firstOrNull {
                    it?.countryCode.equals(
                        uiState.membershipDetailsForProfileEdit?.firstOrNull()
                            ?.contact?.addresses?.getOrNull(0)?.countryCode, true
                    )
                }?.let {
                    EditProfileUtil.formatLocationName(it.CountryName, it.countryCode)
                } ?: ""


                // Read-only; a tap opens the country overlay instead of accepting typed input.
                AILoyaltyOutlinedTextField(
                    value = country,
                    onValueChange = { disableStateField = true },
                    label = stringResource(R.string.string_161),
                    readOnly = true,
                    trailingIconRes = R.drawable.ic_arrow_down,
                    onClick = { isCountryExpanded = true },
                    isRequired = true,
                    errorText = stringResource(2131886685)
                )
            }
        }
    )

    // The state field is only usable when the chosen country has states.
    if (disableStateField) {
        // Evaluated during composition on every pass once a country has been picked. An empty or
        // null state list disables the picker and switches its background to aiG100. For example,
        // a country with states sets the flag to true, while one with no states sets it to false.
        isCountryCodeNotBlank = uiState.stateContact?.isNotEmpty() == true
    }
}

/**
 * Reports whether a required field currently holds an acceptable value, keyed by the same strings
 * as the isError lookups above.
 */
private fun checkProfileEditFieldsMandatoryValid(
    events: ((EditProfileUIEvents) -> Unit)?,
    checkFor: String,
    valid: Boolean
) =
    events?.invoke(
        EditProfileUIEvents.UpdateIsProfileEditFieldsMandatoryValid(
            checkFor,
            valid
        )
    )


/**
 * Sets the per-field validity that the isError checks read. A key never sent stays null in that
 * map, which is not shown as an error.
 */
private fun checkProfileEditFieldsValid(
    events: ((EditProfileUIEvents) -> Unit)?,
    checkFor: String,
    valid: Boolean
) =
    events?.invoke(EditProfileUIEvents.UpdateIsProfileEditFieldsValid(checkFor, valid))

private fun updateAddressLines(
    events: ((EditProfileUIEvents) -> Unit)?,
    line: String,
    i: Int
) =
    events?.invoke(EditProfileUIEvents.UpdateContactAddressLines(line, i))

/**
 * Sends the city text unchanged; validation happens separately at the call site.
 */
private fun updateCityName(
    events: ((EditProfileUIEvents) -> Unit)?,
    cityName: String
) =
    events?.invoke(EditProfileUIEvents.UpdateContactCity(cityName))

/**
 * Called only from the country overlay, with an empty string when the picked item is null.
 */
private fun updateCountry(
    events: ((EditProfileUIEvents) -> Unit)?,
    countryCode: String
) {
    // The shown country field reads uiState, so it changes only when the caller applies this
    // event.
    events?.invoke(EditProfileUIEvents.UpdateContactCountry(countryCode))

}

/**
 * Carries the state's country code along with its state code.
 */
private fun updateStateName(
    events: ((EditProfileUIEvents) -> Unit)?,
    stateCode: String,
    countryCode: String
) {
    // Nothing is sent when events is null.
    events?.invoke(
        EditProfileUIEvents.UpdateContactState(
            stateCode, countryCode
        )
    )
}

/**
 * The text is sent as typed; validity is reported by the call site through isPostalCodeValid.
 */
private fun updatePostalCode(events: ((EditProfileUIEvents) -> Unit)?, postalCode: String) {
    events?.invoke(EditProfileUIEvents.UpdateContactPostalCode(postalCode))
}

/**
 * Returns plain text for a valid contact. For an invalid one, it returns annotated text whose link
 * part is clickable.
 */
@Composable
fun getInfoAlertBoxText(
    validPrimaryContact: Boolean,
    messageResId: Int,
    messageWithLinkResId: Int,
    externalWebViewNavigation: (String) -> Unit
): InfoAlertBoxText =
    if (validPrimaryContact) {
        // No annotation is attached, so the valid message carries no link.
        InfoAlertBoxText.Normal(stringResource(messageResId))
    } else {
        val message = stringResource(messageWithLinkResId)
        // The message is appended before the annotation is pushed, so only the link text carries
        // the URL tag.
        val customerSupportText :AnnotatedString = buildAnnotatedString {
            withStyle(style = AITypography.current.bodySmallBoldSpanStyle) {
                append(message)
            }

            // The annotation holds a fixed web address. It covers every character appended until
            // pop() is called.
            pushStringAnnotation(
                tag = "URL",
                annotation = "https://www.loyalty.example/contact-us/customer-support-portal/member-club.html?subcategory=Account%20Query&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
            )
            // The link span keeps the base bold style, adding a blue color, weight 600 and an
            // underline.
            withStyle(
                style = AITypography.current.bodySmallBoldSpanStyle.copy(
                    color = aiLightBlue500,
                    fontWeight = FontWeight(600),
                    textDecoration = TextDecoration.Underline
                )
            ) {
                // The link label is lowercased before it is appended.
                append(stringResource(R.string.string_433).lowercase())
            }
            // Closes the annotation range so that nothing appended later would carry the link.
            pop()
        }
        // The callback receives a character offset. A lookup over the range from offset to offset
        // returns the URL annotation only when the offset falls inside the link span.
        InfoAlertBoxText.Annotated(customerSupportText) { offset ->
            customerSupportText.getStringAnnotations("URL", offset, offset)
                .firstOrNull()?.let {
                // A tap on the plain message text finds no annotation, so nothing is opened.
                externalWebViewNavigation(it.item)
            }
        }
    }

/**
 * The value is checked as given, without trimming. It must be 1 to 10 characters, made of letters,
 * digits and spaces, and not only spaces. "560001" and "SW1A 1AA" pass, while "" and "   " fail.
 */
fun isPostalCodeValid(number: String): Boolean {
    val trimmedValue = number
    // Each condition must hold. "AB-12" fails on the hyphen, and an 11-character value fails on
    // length.
    return trimmedValue.isNotBlank() && trimmedValue.length <= 10 && trimmedValue.all { it.isLetterOrDigit() || it == ' ' }
}

/**
 * Only emptiness and length are checked. "   " passes, while "" and a 121-character string fail.
 */
fun isAddressValid(address: String): Boolean = address.isNotEmpty() && address.length <= 120

/**
 * Whitespace-only text fails the blank check. A 100-character name passes, and one of 101
 * characters fails.
 */
fun  validateCity(city: String): Boolean  = city.isNotBlank() && city.length <= 100
