/*
 * Defines the closed set of user actions the edit-profile screen can report, each as an immutable
 * value carrying the new field value and, for fields kept in a list, an index into that list.
 * Because the class is sealed, a `when` over these events can be exhaustive, so adding a subclass
 * forces every exhaustive handler to cover it. The two object events carry no data and act as
 * commands rather than field edits.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata

sealed class EditProfileUIEvents {

    data class UpdatePersonalNationality(val country: String) : EditProfileUIEvents()

    /**
     * The status here is a String, unlike the Boolean status of UpdateTopicsOfInterest, so the two
     * preference kinds pass their state in different forms.
     */
    data class UpdateMarketingPreferences(val properties: ProfileMetadata.PropertiesItem, val status: String) :
        EditProfileUIEvents()

    data class UpdateTopicsOfInterest(val option: ProfileMetadata.PropertiesItem, val status: Boolean) :
        EditProfileUIEvents()

    data class UpdateTitle(val title: String) : EditProfileUIEvents()
    data class UpdateGender(val gender: String) : EditProfileUIEvents()
    data class UpdateNationality(val nationality: String) : EditProfileUIEvents()

    data class UpdateContactCity(val city: String) : EditProfileUIEvents()

    data class UpdateMealType(val mealType: String) : EditProfileUIEvents()

    data class UpdateSeatType(val seatType: String) : EditProfileUIEvents()

    /**
     * The index picks a position among the travel documents, and each per-document event below
     * carries one too, so all of them must agree on the same ordering.
     */
    data class CreateTravelDocument(val index: Int) : EditProfileUIEvents()
    data class RemoveTravelDocuments(val index: Int) : EditProfileUIEvents()
    data class UpdateDocumentType(val documentType: String, val index: Int) : EditProfileUIEvents()

    data class UpdateDocumentNumber(val documentNumber: String, val index: Int) : EditProfileUIEvents()

    /**
     * Validity of a document number arrives as its own event, separate from UpdateDocumentNumber,
     * so the number and its validity flag can change independently.
     */
    data class UpdateDocumentNumberValidity(val isValid: Boolean, val index: Int) : EditProfileUIEvents()

    data class UpdateDocumentNationality(val documentNationality: String, val index: Int) : EditProfileUIEvents()

    data class UpdateDocumentExpiryDate(val expiryDate: String, val index: Int) : EditProfileUIEvents()

    data class UpdateDocumentGovernment(val government: String, val index: Int) : EditProfileUIEvents()

    data class UpdateMedicalCareNotes(val medicalNotes: String) : EditProfileUIEvents()

    /**
     * These three events carry whole contact model objects instead of single fields, so one event
     * replaces a complete address, phone or email entry.
     */
    data class UpdateAdditionalContactInformationAddress(
        val address: MembershipDetails.ResponsePayload.MyMembershipData.Contact.Addresse
    ) : EditProfileUIEvents()

    data class UpdateAdditionalContactInformationPhone(
        val phone: MembershipDetails.ResponsePayload.MyMembershipData.Contact.Phone
    ) : EditProfileUIEvents()

    data class UpdateAdditionalContactInformationEmail(
        val email: MembershipDetails.ResponsePayload.MyMembershipData.Contact.Email
    ) : EditProfileUIEvents()

    /**
     * The index selects which address line is edited, as in the corporate and other address line
     * events.
     */
    data class UpdateContactAddressLines(val address: String, val index: Int) : EditProfileUIEvents()
    data class UpdateContactPostalCode(val postalCode: String) : EditProfileUIEvents()
    /**
     * State events carry the country code alongside the state code, so the state and its country
     * arrive together in one event.
     */
    data class UpdateContactState(val stateCode: String, val countryCode: String) : EditProfileUIEvents()
    data class UpdateContactCountry(val country: String) : EditProfileUIEvents()

    data class UpdateCorporateCompany(val company: String) : EditProfileUIEvents()
    data class UpdateCorporateDepartment(val department: String) : EditProfileUIEvents()
    data class UpdateCorporateDesignation(val designation: String) : EditProfileUIEvents()
    data class UpdateCorporateAddressLine(val address: String, val index: Int) : EditProfileUIEvents()
    data class UpdateCorporateCity(val city: String) : EditProfileUIEvents()
    data class UpdateCorporatePostalCode(val postalCode: String) : EditProfileUIEvents()
    data class UpdateCorporateState(val stateCode: String, val countryCode: String) : EditProfileUIEvents()
    data class UpdateCorporateCountry(val country: String) : EditProfileUIEvents()
    data class UpdateCorporateEmail(val email: String) : EditProfileUIEvents()
    data class UpdateCorporatePhonePrefix(val phonePrefix: String) : EditProfileUIEvents()
    data class UpdateCorporatePhone(val phone: String) : EditProfileUIEvents()

    data class UpdateOtherAddressLine(val address: String, val index: Int) : EditProfileUIEvents()
    data class UpdateOtherCity(val city: String) : EditProfileUIEvents()
    data class UpdateOtherPostalCode(val postalCode: String) : EditProfileUIEvents()
    data class UpdateOtherState(val stateCode: String, val countryCode: String) : EditProfileUIEvents()
    data class UpdateOtherCountry(val countryCode: String) : EditProfileUIEvents()
    data class UpdateOtherEmail(val email: String) : EditProfileUIEvents()
    data class UpdateOtherPhoneNumberPrefix(val numberPrefix: String) : EditProfileUIEvents()
    data class UpdateOtherPhoneNumber(val number: String) : EditProfileUIEvents()

    /**
     * Validity is keyed by a plain String key, so sender and handler must use the same spelling
     * for a field or the flag lands under a different key.
     */
    data class UpdateIsProfileEditFieldsValid(val key: String, val value: Boolean) :
        EditProfileUIEvents()

    /**
     * Same key scheme as the event above, but reports whether a mandatory field is satisfied
     * rather than general validity.
     */
    data class UpdateIsProfileEditFieldsMandatoryValid(val key: String, val value: Boolean) :
        EditProfileUIEvents()

    /**
     * Singleton objects carry no data, so every dispatch of this event is the same instance.
     */
    object SaveMemberDetails : EditProfileUIEvents()
    object ClearEditProfileState : EditProfileUIEvents()

}
