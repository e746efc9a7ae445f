package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Contact.Addresse
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Contact.Email
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Contact.Phone
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Identity
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Identity.Document
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Identity.Employment
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Individual.Preference
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Holds the loyalty landing and edit-profile state. The context only resolves string resources, so
 * label comparisons and defaults follow the device's current locale.
 */
class LandingScreenViewModel(
    private val context: Context
) : ViewModel() {

    /**
     * Writes go through update so each event's change is applied to the latest state.
     */
    private val _uiState = MutableStateFlow(LoyaltyLandingUiState())

    /**
     * Read-only view for the UI; all changes go through onTriggerEvent.
     */
    val uiState: StateFlow<LoyaltyLandingUiState> = _uiState.asStateFlow()

    /**
     * Applies an edit-profile UI event to the profile-edit copy of the membership details
     * held in the UI state. [EditProfileUIEvents.SaveMemberDetails] starts [updateProfile].
     *
     * Contact entries (emails, addresses, phones) are looked up by category
     * ("PERSONAL", "BUSINESS" or "OTHER") and created when missing.
     */
    fun onTriggerEvent(events: EditProfileUIEvents) {
        when (events) {
            is EditProfileUIEvents.UpdateTitle -> {
                _uiState.update {

                    val updatedList = _uiState.value.membershipDetailsForProfileEdit.let { list ->
                        list.firstOrNull()?.individual?.identity?.name?.romanized?.title =
                            if (!events.title.equals(context.getString(R.string.lbl_OTHER), true))
                                // Any title other than the OTHER label, compared ignoring case, is
                                // stored upper-cased in the default locale. The OTHER label itself
                                // stores the R.string.mr text.
                                events.title.uppercase(Locale.getDefault()) else context.getString(R.string.mr)
                        return@let list
                    }

                    it.copy(membershipDetailsForProfileEdit = updatedList)
                }
            }

            is EditProfileUIEvents.ClearEditProfileState -> {
                _uiState.update {
                   // Resetting rebuilds the edit copy from the first membershipDetails entry via
                   // AIUtils JSON conversion. It also empties the per-field validity flags and
                   // marks the three mandatory contact address fields as valid.
                   val updatedState = it.copy(
                        membershipDetailsForProfileEdit = listOf(AIUtils.getDataClass(
                                MyMembershipData::class.java,
                                AIUtils.toJson(it.membershipDetails.firstOrNull()?.copy()))),
                        isProfileEditFieldsValid = mutableMapOf(),
                        isProfileEditFieldsMandatoryValid = mapOf(
                            "contactAddressLine1" to true,
                            "contactPostalCode" to true,
                            "contactCity" to true))
                        updatedState
                }
            }

            is EditProfileUIEvents.UpdateGender -> {
                _uiState.update {

                    val updatedList =
                        it.membershipDetailsForProfileEdit.let { list ->
                            list.firstOrNull()?.individual?.identity?.gender =
                                if (events.gender.equals(context.getString(R.string.lbl_OTHER), true))
                                    context.getString(R.string.mr).uppercase() else events.gender.uppercase(Locale.getDefault())
                            return@let list
                        }

                    it.copy(membershipDetailsForProfileEdit = updatedList)
                }
            }

            is EditProfileUIEvents.UpdateNationality ->
                _uiState.update {
                    // The nationalities list is replaced by a single entry, so any earlier
                    // nationalities are dropped.
                    val updatedList = it.membershipDetailsForProfileEdit.let { list ->
                        list.firstOrNull()?.individual?.identity?.nationalities =
                            listOf(events.nationality)
                        return@let list
                    }

                    it.copy(membershipDetailsForProfileEdit = updatedList)
                }

            is EditProfileUIEvents.UpdateCorporateCompany -> {
                _uiState.update {
                    // Only the first employment is edited. If there is none, one is created
                    // holding just this field. If the edit list has no first entry, the new
                    // individual is built but has nowhere to be stored.
                    val individual = uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual ?: Individual()
                    val identity = individual.identity ?: Identity()
                    val employments = identity.employments?.toMutableList() ?: mutableListOf()
                    // The first employment is replaced by a copy with one field changed, so the
                    // company, department and designation events each keep the other two fields.
                    if (employments.isNotEmpty()) {
                        employments[0] = employments[0].copy(companyName = events.company)
                    } else {
                        employments.add(Employment(companyName = events.company))
                    }
                    val newIdentity = identity.copy(employments = employments)
                    val newIndividual = individual.copy(identity = newIdentity)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual = newIndividual
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateDepartment -> {
                _uiState.update {
                    // This has the same first-employment rule as the company event, but sets the
                    // department.
                    val individual = uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual ?: Individual()
                    val identity = individual.identity ?: Identity()
                    val employments = identity.employments?.toMutableList() ?: mutableListOf()
                    if (employments.isNotEmpty()) {
                        employments[0] = employments[0].copy(department = events.department)
                    } else {
                        employments.add(Employment(department = events.department))
                    }
                    val newIdentity = identity.copy(employments = employments)
                    val newIndividual = individual.copy(identity = newIdentity)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual = newIndividual
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateDesignation -> {
                _uiState.update {
                    // This has the same first-employment rule as the company event, but sets the
                    // occupation title.
                    val individual = uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual ?: Individual()
                    val identity = individual.identity ?: Identity()
                    val employments = identity.employments?.toMutableList() ?: mutableListOf()
                    if (employments.isNotEmpty()) {
                        employments[0] = employments[0].copy(occupationTitle = events.designation)
                    } else {
                        employments.add(Employment(occupationTitle = events.designation))
                    }
                    val newIdentity = identity.copy(employments = employments)
                    val newIndividual = individual.copy(identity = newIdentity)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual = newIndividual
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateEmail -> {
                _uiState.update {
                    val emails = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.emails?.toMutableList() ?: mutableListOf()
                    // The category is matched ignoring case, and only the first "BUSINESS" email
                    // is updated. A missing one is created with booking and marketing enabled and
                    // messaging disabled.
                    val index = emails.indexOfFirst { email -> email.category.equals("BUSINESS", true) }
                    if (index != -1) {
                        val old = emails[index]
                        emails[index] = old.copy(address = events.email)
                    } else {
                        emails.add(Email(address = events.email, category = "BUSINESS",
                                validity = Email.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    // The assignment goes through safe calls, so when the first entry or its
                    // contact is null the updated list is not stored anywhere.
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails = emails
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherEmail -> {
                _uiState.update {
                    val emails = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.emails?.toMutableList() ?: mutableListOf()
                    // This has the same rule as the business email, keyed on the first "OTHER"
                    // category entry.
                    val index = emails.indexOfFirst { email -> email.category.equals("OTHER", true) }
                    if (index != -1) {
                        val old = emails[index]
                        emails[index] = old.copy(address = events.email)
                    } else {
                        emails.add(Email(address = events.email, category = "OTHER",
                                validity = Email.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails = emails
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateContactAddressLines -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // Only the first address with category "PERSONAL" is edited. When none exists,
                    // a new one is added with booking and marketing enabled and messaging
                    // disabled.
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    val personalAddress = if (index != -1)
                        addresses[index].lines?.toMutableList() ?: mutableListOf()
                    else mutableListOf()

                    while (personalAddress.size < 2) personalAddress.add("")
                    // The lines list is padded to at least two entries so that index 0 or 1 can be
                    // assigned even when the address had no lines. For example, empty lines with
                    // index 1 give ["", "Main Road"]. Any other index throws
                    // IndexOutOfBoundsException unless the stored address already had that many
                    // lines.
                    personalAddress[events.index] = events.address

                    if (index != -1) {
                        addresses[index] = addresses[index].copy(lines = personalAddress)
                    } else {
                        addresses.add(
                            Addresse(
                                lines = personalAddress,
                                category = "PERSONAL",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateContactPostalCode -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // A postal code for a missing personal address creates an address holding only
                    // the postal code and the category.
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(postalCode = events.postalCode)
                    } else {
                        addresses.add(Addresse(
                                postalCode = events.postalCode, category = "PERSONAL",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateIsProfileEditFieldsValid -> {
                _uiState.update {
                    val updatedList =
                        it.isProfileEditFieldsValid.toMutableMap().apply {
                            // The map is copied before the write, so the previous state's map
                            // keeps its old flags. A repeated key overwrites the earlier flag.
                            this[events.key] = events.value
                        }

                    it.copy(isProfileEditFieldsValid = updatedList)
                }
            }

            is EditProfileUIEvents.UpdateIsProfileEditFieldsMandatoryValid -> {
                _uiState.update {
                    val updatedList =
                        it.isProfileEditFieldsMandatoryValid.toMutableMap().apply {
                            // The map is copied before the write, so the previous state's map
                            // keeps its old flags. A repeated key overwrites the earlier flag.
                            this[events.key] = events.value
                        }

                    it.copy(isProfileEditFieldsMandatoryValid = updatedList)
                }
            }

            is EditProfileUIEvents.UpdateContactCity -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // A city for a missing personal address creates an address holding only the
                    // city and the category.
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(city = events.city)
                    } else {
                        addresses.add(Addresse(city = events.city, category = "PERSONAL",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherAddressLine -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // Only the first "OTHER" address is edited, and it is created when missing.
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }
                    val otherAddress = if (index != -1)
                        addresses[index].lines?.toMutableList() ?: mutableListOf()
                    else mutableListOf()

                    while (otherAddress.size < 2) otherAddress.add("")
                    // This pads the lines to two entries before assigning, as for the personal
                    // address. For example, index 0 on an empty list gives ["Flat 2", ""].
                    otherAddress[events.index] = events.address

                    if (index != -1) {
                        addresses[index] = addresses[index].copy(lines = otherAddress)
                    } else {
                        addresses.add(
                            Addresse(
                                lines = otherAddress,
                                category = "OTHER",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherPostalCode -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(postalCode = events.postalCode)
                    } else {
                        addresses.add(Addresse(
                                postalCode = events.postalCode, category = "OTHER",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateMealType -> {
                // The previous meal value is read before the update so the old preference can be
                // removed by equality. The removal matches an entry with category "FLIGHT",
                // subCategory "MEAL" and that exact value. When no meal was stored, the removal
                // targets a null value.
                val previousMealType = uiState.value.membershipDetailsForProfileEdit.firstOrNull()
                    ?.individual?.preferences?.find { preference -> preference.category == "FLIGHT" && preference.subCategory == "MEAL" }?.value

                val removedItem = Preference(category = "FLIGHT", subCategory = "MEAL", previousMealType)

                val updatedItem = Preference(category = "FLIGHT", subCategory = "MEAL", events.mealType)

                _uiState.update {
                    val item = it.membershipDetailsForProfileEdit.firstOrNull()
                    // The preferences list is created when it is null so the following remove and
                    // add have a target. If the edit list is empty or the individual is null,
                    // nothing is changed.
                    if (item?.individual?.preferences == null) {
                        it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences = arrayListOf()
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.remove(removedItem)

                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.add(updatedItem)
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateSeatType -> {
                var seatType = events.seatType
                // Both the short and the "seat" forms of each label are stored as one value,
                // lbl_window or lbl_AISLE. Any other text is stored as "". Matching is exact and
                // uses the localised strings, so the event must carry the same resource text.
                seatType = when(seatType){
                    context.getString(R.string.lbl_window) -> context.getString(R.string.lbl_window)
                    context.getString(R.string.lbl_window_seat) -> context.getString(R.string.lbl_window)
                    context.getString(R.string.lbl_AISLE) -> context.getString(R.string.lbl_AISLE)
                    context.getString(R.string.lbl_aisle_seat) -> context.getString(R.string.lbl_AISLE)
                    else -> ""
                }
                val previousSeatType = uiState.value.membershipDetailsForProfileEdit.firstOrNull()
                    ?.individual?.preferences?.find { it.category == "FLIGHT" && it.subCategory == "SEAT" }?.value

                val removeItem = Preference(category = "FLIGHT", subCategory = "SEAT", previousSeatType)

                val updatedItem = Preference(category = "FLIGHT", subCategory = "SEAT", seatType)

                _uiState.update {
                    val item = it.membershipDetailsForProfileEdit.firstOrNull()
                    if (item?.individual?.preferences == null) {
                        it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences = arrayListOf()
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.remove(removeItem)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.add(updatedItem)
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateMedicalCareNotes -> {
                // Notes fall back to "" so that the removal looks for an empty-notes entry when
                // none was stored yet.
                val previousNotes = uiState.value.membershipDetailsForProfileEdit.firstOrNull()
                    ?.individual?.preferences?.find { it.category == "FLIGHT" && it.subCategory == "MEDICAL_CARE_NOTES" }?.value ?: ""

                val removedItem = Preference(category = "FLIGHT", subCategory = "MEDICAL_CARE_NOTES", previousNotes)

                val updatedItem = Preference(category = "FLIGHT", subCategory = "MEDICAL_CARE_NOTES", events.medicalNotes)

                _uiState.update {
                    val item = it.membershipDetailsForProfileEdit.firstOrNull()
                    if (item?.individual?.preferences == null) {
                        it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences = arrayListOf()
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.remove(removedItem)
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.add(updatedItem)
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.SaveMemberDetails ->  {
                // Saving works on the edited copy held in the UI state, not on membershipDetails.
                updateProfile(isForPrimaryContactUpdate = false)
            }

            is EditProfileUIEvents.UpdatePersonalNationality -> {
                _uiState.update {
                    // The same as UpdateNationality: the nationalities list becomes exactly one
                    // country.
                    it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.nationalities = listOf(events.country)
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateContactCountry -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    if (index != -1) {
                        // Changing the country keeps the stored state only when the country code
                        // is unchanged. Otherwise the state is cleared. For example, "IN"/"MH"
                        // re-sent as "IN" keeps "MH", while switching to "US" leaves stateCode "".
                        addresses[index] = addresses[index].copy(countryCode = events.country,
                            stateCode = if (addresses[index].countryCode == events.country)
                                addresses[index].stateCode else "")
                    } else {
                        addresses.add(Addresse(countryCode = events.country, category = "PERSONAL",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ),
                                stateCode = ""
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateContactState -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("PERSONAL", true) }
                    if (index != -1) {
                        // The state event carries its own country code and writes both fields.
                        // This way the state code is never stored against a different country.
                        addresses[index] = addresses[index].copy(countryCode = events.countryCode,
                            stateCode = events.stateCode)
                    } else {
                        addresses.add(Addresse(countryCode = events.countryCode, category = "PERSONAL",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ), stateCode = events.stateCode
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateCountry -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }
                    if (index != -1) {
                        // This uses the same rule as the personal address: a new business country
                        // clears the stored state code.
                        addresses[index] = addresses[index].copy(countryCode = events.country,
                            stateCode = if (addresses[index].countryCode == events.country)
                                addresses[index].stateCode else "")
                    } else {
                        addresses.add(Addresse(countryCode = events.country, category = "BUSINESS",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ),
                                stateCode = ""
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateState -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // The first "BUSINESS" address gets both the country and the state. A missing
                    // one is created with both set.
                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(countryCode = events.countryCode,
                            stateCode = events.stateCode)
                    } else {
                        addresses.add(Addresse(countryCode = events.countryCode, category = "BUSINESS",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ), stateCode = events.stateCode
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherCountry -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }
                    if (index != -1) {
                        // This uses the same rule as the other address country: a different
                        // country code clears the stateCode.
                        addresses[index] = addresses[index].copy(countryCode = events.countryCode,
                            stateCode = if (addresses[index].countryCode == events.countryCode)
                                addresses[index].stateCode else "")
                    } else {
                        addresses.add(Addresse(countryCode = events.countryCode, category = "OTHER",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ),
                                stateCode = ""
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherState -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // The first "OTHER" address gets both the country and the state. A missing one
                    // is created with both set.
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }
                    if (index != -1) {
                        addresses[index] = addresses[index].copy(countryCode = events.countryCode,
                            stateCode = events.stateCode)
                    } else {
                        addresses.add(Addresse(countryCode = events.countryCode, category = "OTHER",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                ), stateCode = events.stateCode
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporatePhone -> {
                _uiState.update { state ->
                    val phones = state.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.phones?.toMutableList() ?: mutableListOf()
                    // The first "BUSINESS" phone gets the new number. A missing one is created
                    // without a country code.
                    val index = phones.indexOfFirst { phone -> phone.category.equals("BUSINESS", true) }
                    if (index != -1) {
                        val old = phones[index]
                        phones[index] = old.copy(number = events.phone)
                    } else {
                        phones.add(
                            Phone(number = events.phone, category = "BUSINESS",
                                validity = Phone.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    state.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = phones
                    state.copy(membershipDetailsForProfileEdit = state.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherPhoneNumber -> {
                _uiState.update { state ->
                    val phones = state.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.phones?.toMutableList() ?: mutableListOf()
                    // The first "OTHER" phone gets the new number. A missing one is created
                    // without a country code.
                    val index = phones.indexOfFirst { phone -> phone.category.equals("OTHER", true) }
                    if (index != -1) {
                        val old = phones[index]
                        phones[index] = old.copy(number = events.number)
                    } else {
                        phones.add(
                            Phone(number = events.number, category = "OTHER",
                                validity = Phone.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    state.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = phones
                    state.copy(membershipDetailsForProfileEdit = state.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherPhoneNumberPrefix -> {
                _uiState.update { state ->
                    val phones = state.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.phones?.toMutableList() ?: mutableListOf()
                    // The prefix and the number events both target the first phone with category
                    // "OTHER". Whichever arrives first creates the entry and the second one fills
                    // in the other field, so both land in a single entry.
                    val index = phones.indexOfFirst { phone -> phone.category.equals("OTHER", true) }

                    if (index != -1) {
                        val old = phones[index]
                        phones[index] = old.copy(countryCode = events.numberPrefix)
                    } else {
                        phones.add(Phone(countryCode = events.numberPrefix, category = "OTHER",
                                validity = Phone.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    state.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = phones
                    state.copy(membershipDetailsForProfileEdit = state.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporatePhonePrefix -> {
                _uiState.update { state ->
                    val phones = state.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.phones?.toMutableList() ?: mutableListOf()
                    // The business prefix and the business number share the first "BUSINESS" phone
                    // entry, so they end up in one record.
                    val index = phones.indexOfFirst { phone -> phone.category.equals("BUSINESS", true) }

                    if (index != -1) {
                        val old = phones[index]
                        phones[index] = old.copy(countryCode = events.phonePrefix)
                    } else {
                        phones.add(
                            Phone(countryCode = events.phonePrefix, category = "BUSINESS",
                                validity = Phone.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    state.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = phones
                    state.copy(membershipDetailsForProfileEdit = state.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateDocumentNationality -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        // An index outside the documents list leaves the state unchanged, and so
                        // does a null documents list.
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                nationality = events.documentNationality
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.UpdateDocumentType -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        // This uses the same index rule as the document nationality. The type is
                        // stored upper-cased using the default locale.
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                documentType = events.documentType.uppercase()
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.UpdateDocumentNumber -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        // This uses the same index rule as the document nationality.
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                number = events.documentNumber
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.CreateTravelDocument -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents ?: listOf()

                    val updatedList =
                        list.toMutableList().apply {
                            // The new document is appended at the end of the list, so its index
                            // equals the old document count. That is the index its validity flag
                            // receives.
                            add(Document(context.getString(R.string.passport), "", "IN", "IN", ""))
                        }
                    val updatedDocDetails = it.isProfileEditTravelDocFieldsValid.toMutableList()
                    // isProfileEditTravelDocFieldsValid runs parallel to the documents list, one
                    // flag per document at the same index. A new document starts as not valid, so
                    // its flag is appended as false in the same update.
                    updatedDocDetails.add(false)
                    it.copy(
                        membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit.toMutableList().apply {
                            this@apply.firstOrNull()?.individual?.identity?.documents = updatedList
                        },
                        isProfileEditTravelDocFieldsValid = updatedDocDetails
                    )
                }
            }

            is EditProfileUIEvents.RemoveTravelDocuments -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList() ?: mutableListOf()

                    // A negative or too-large index leaves both the documents and the flags
                    // untouched.
                    if (events.index in 0 until list.size) {
                        list.removeAt(events.index)
                        // The validity flag at the same index is removed together with the
                        // document. This keeps the two lists aligned, so a later index still
                        // refers to the same document in both.
                        it.isProfileEditTravelDocFieldsValid.removeAt(events.index)
                        it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.apply {
                            // When the last document is removed, documents is stored as null, not
                            // as an empty list.
                            if (list.isEmpty()) {
                                this.documents = null
                            } else {
                                this.documents = list
                            }
                        }
                        it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit.toMutableList())
                    } else {
                        it // fallback if index is invalid
                    }
                }
            }

            is EditProfileUIEvents.UpdateDocumentGovernment -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        // This uses the same index rule. The government value is stored as the
                        // document's issuanceCountry.
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                issuanceCountry = events.government
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.UpdateDocumentExpiryDate -> {
                _uiState.update {
                    val documentList = it.membershipDetailsForProfileEdit.firstOrNull()?.individual?.identity?.documents?.toMutableList()
                    documentList?.let { list ->
                        val size = list.size
                        // This uses the same index rule. The expiry date is stored as returned by
                        // dateConversion, not as typed.
                        if (events.index in 0 until size) {
                            list[events.index].apply {
                                expiryDate = dateConversion(events.expiryDate)
                            }
                            val updatedList = it.membershipDetailsForProfileEdit.toMutableList().apply {
                                this.firstOrNull()?.individual?.identity?.documents = list
                            }
                            it.copy(membershipDetailsForProfileEdit = updatedList)
                        } else {
                            it
                        }
                    } ?: it
                }
            }

            is EditProfileUIEvents.UpdateDocumentNumberValidity -> {
                _uiState.update {
                    val updatedList = it.isProfileEditTravelDocFieldsValid.toMutableList()
                    // An out-of-range index is ignored, so the flags list never grows here. Flags
                    // are only added by CreateTravelDocument and only removed by
                    // RemoveTravelDocuments.
                    if (events.index in 0 until updatedList.size) {
                        updatedList[events.index] = events.isValid
                        it.copy(isProfileEditTravelDocFieldsValid = updatedList)
                    } else {
                        it
                    }
                }
            }

            is EditProfileUIEvents.UpdateAdditionalContactInformationEmail -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.emails

                    val updatedList =
                        list?.filter { item -> item != events.email }?.toMutableList()
                                ?: mutableListOf()

                    val updatedContactInfo = it.membershipDetailsForProfileEdit.toMutableList().apply {
                        this@apply.firstOrNull()?.contact?.emails = updatedList
                    }
                    it.copy(membershipDetailsForProfileEdit = updatedContactInfo)
                }
            }

            is EditProfileUIEvents.UpdateAdditionalContactInformationAddress -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses

                    // This removes every address equal to the given one. A null address list
                    // becomes an empty list.
                    val updatedList =
                        list?.filter { item -> item != events.address }?.toMutableList()
                                ?: mutableListOf()

                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = updatedList
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateAdditionalContactInformationPhone -> {
                _uiState.update {
                    val list = it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones

                    // This removes every phone equal to the given one. A null phone list becomes
                    // an empty list.
                    val updatedList =
                        list?.filter { item -> item != events.phone }?.toMutableList()
                                ?: mutableListOf()
                    val membershipDetailsForProfileEdit = this@LandingScreenViewModel._uiState.value.membershipDetailsForProfileEdit
                    membershipDetailsForProfileEdit.firstOrNull()?.contact?.phones = updatedList
                    it.copy(membershipDetailsForProfileEdit = membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateAddressLine -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()

                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }
                    val existingLines = if (index != -1)
                        addresses[index].lines?.toMutableList() ?: mutableListOf()
                    else mutableListOf()

                    // The business lines are padded to two entries for the same reason as the
                    // personal ones. Only index 0 or 1 is always assignable here.
                    while (existingLines.size < 2) existingLines.add("")
                    existingLines[events.index] = events.address

                    if (index != -1) {
                        val old = addresses[index]
                        addresses[index] = old.copy(lines = existingLines)
                    } else {
                        addresses.add(
                            Addresse(
                                lines = existingLines,
                                category = "BUSINESS",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporatePostalCode -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // A postal code for a missing business address creates an address holding only
                    // the postal code and the category.
                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }

                    if (index != -1) {
                        val old = addresses[index]
                        addresses[index] = old.copy(postalCode = events.postalCode)
                    } else {
                        addresses.add(
                            Addresse(postalCode = events.postalCode, category = "BUSINESS",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateCorporateCity -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // A city for a missing business address creates an address holding only the
                    // city and the category.
                    val index = addresses.indexOfFirst { address -> address.category.equals("BUSINESS", true) }

                    if (index != -1) {
                        val old = addresses[index]
                        addresses[index] = old.copy(city = events.city)
                    } else {
                        addresses.add(
                            Addresse(city = events.city, category = "BUSINESS",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateOtherCity -> {
                _uiState.update {
                    val addresses = it.membershipDetailsForProfileEdit
                        .firstOrNull()?.contact?.addresses?.toMutableList() ?: mutableListOf()
                    // A city for a missing other address creates an address holding only the city
                    // and the category.
                    val index = addresses.indexOfFirst { address -> address.category.equals("OTHER", true) }

                    if (index != -1) {
                        val old = addresses[index]
                        addresses[index] = old.copy(city = events.city)
                    } else {
                        addresses.add(
                            Addresse(city = events.city, category = "OTHER",
                                validity = Addresse.ContactValidity(
                                    isForBooking = true,
                                    isForMessaging = false,
                                    isForMarketing = true
                                )
                            )
                        )
                    }
                    it.membershipDetailsForProfileEdit.firstOrNull()?.contact?.addresses = addresses
                    it.copy(membershipDetailsForProfileEdit = it.membershipDetailsForProfileEdit)
                }
            }

            is EditProfileUIEvents.UpdateTopicsOfInterest -> {
                _uiState.update {

                    val data = it.membershipDetailsForProfileEdit.firstOrNull()

                    // Selecting a topic appends a preference whose category is the
                    // R.string.general text and whose subCategory and value are both the option's
                    // value. There is no check for an existing entry, so selecting the same option
                    // twice adds two entries.
                    if (events.status) {
                        if (data?.individual?.preferences == null) {
                            data?.individual?.preferences = arrayListOf()
                        }
                        data?.individual?.preferences?.add(
                            Preference(
                                category = context.getString(R.string.general),
                                subCategory = events.option.value,
                                value = events.option.value
                            )
                        )
                    } else {
                        // Deselecting removes only the first preference whose category and value
                        // match the option.
                        val removeItem = data?.individual?.preferences?.find { it.category == context.getString(R.string.general) && it.value == events.option.value }
                        data?.individual?.preferences?.remove(removeItem)
                    }
                    // The edit list is rebuilt as a single-element list holding its first entry.
                    // Any further entries are dropped.
                    @Suppress("UNCHECKED_CAST")
                    it.copy(
                        membershipDetailsForProfileEdit = listOf(data) as List<MyMembershipData>
                    )
                }
            }
        }
    }

}
