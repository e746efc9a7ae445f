/*
 * Models the JSON body returned after a loyalty profile update as a tree of Gson-mapped Kotlin
 * data classes with no behaviour of their own. The root holds an error flag, a message and a
 * payload, and the payload carries a member record, an error list, or both. The member record
 * branches into identity, contact details, tier, awards, status and audit metadata. Every property
 * is nullable with a default, so a missing key does not stop parsing, and readers must null-check
 * at each level of nesting.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a parameterless constructor, which Gson
 * can use, so keys absent from the JSON keep these defaults. hasError is false unless the body
 * says otherwise, so an absent flag reads as success even when errors are present in the payload.
 */
data class UpdateProfileResponse(
    @SerializedName("responsePayload") val responsePayload: ResponsePayload? = null,
    @SerializedName("hasError") val hasError: Boolean?=false,
    @SerializedName("message") val message: String? = null,
) {
    /**
     * Actor details shared by Created and LastModified, kept as raw strings.
     */
    data class By(
        @SerializedName("system") val system: String? = null,
        @SerializedName("officeId") val officeId: String? = null,
        @SerializedName("organization") val organization: String? = null,
        @SerializedName("sign") val sign: String? = null,
        @SerializedName("username") val username: String? = null,
    )

    /**
     * Execution path of an audited change, with the online channel nested one level deeper.
     */
    data class Via(
        @SerializedName("execution") val execution: String? = null,
        @SerializedName("online") val online: Online? = null,
    )

    /**
     * The current record version is an Int, so a non-integer JSON value here fails the whole parse
     * rather than falling back to null.
     */
    data class Version(
        @SerializedName("current") val current: Int? = null,
    )

    /**
     * Groups the member's personal data, with preferences and consents held as lists that may be
     * null as well as empty.
     */
    data class Individual(
        @SerializedName("preferences") val preferences: List<PreferencesItem>? = null,
        @SerializedName("fulfillmentDetail") val fulfillmentDetail: FulfillmentDetail? = null,
        @SerializedName("identity") val identity: Identity? = null,
        @SerializedName("consents") val consents: List<ConsentsItem>? = null,
    )

    /**
     * Member record found at responsePayload.data. Dates such as enrolmentDate stay as unparsed
     * strings, and any date handling happens wherever they are read.
     */
    data class Data(
        @SerializedName("enrolmentDate") val enrolmentDate: String? = null,
        @SerializedName("loyaltyAward") val loyaltyAward: List<LoyaltyAwardItem>? = null,
        @SerializedName("mainTier") val mainTier: MainTier? = null,
        @SerializedName("individual") val individual: Individual? = null,
        @SerializedName("meta") val meta: Meta? = null,
        @SerializedName("contact") val contact: Contact? = null,
        @SerializedName("enrolmentSource") val enrolmentSource: String? = null,
        @SerializedName("subType") val subType: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("membershipId") val membershipId: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("status") val status: Status? = null,
    )

    /**
     * Audit block pairing creation and last-modification records with the version counter.
     */
    data class Meta(
        @SerializedName("created") val created: Created? = null,
        @SerializedName("lastModified") val lastModified: LastModified? = null,
        @SerializedName("version") val version: Version? = null,
    )

    /**
     * Account flags are free strings, but completeness is a nested object holding an Int
     * percentage.
     */
    data class AccountIdentifier(
        @SerializedName("activity") val activity: String? = null,
        @SerializedName("merge") val merge: String? = null,
        @SerializedName("completeness") val completeness: Completeness? = null,
        @SerializedName("fraudSuspicion") val fraudSuspicion: String? = null,
        @SerializedName("billing") val billing: String? = null,
    )

    /**
     * Unlike most fields here, isDeceased defaults to false rather than null when the key is
     * absent.
     */
    data class LifeCycle(
        @SerializedName("isDeceased") val isDeceased: Boolean? = false,
        @SerializedName("ageGroup") val ageGroup: String? = "",
    )

    /**
     * One preference entry, identified by its category and subCategory pair.
     */
    data class PreferencesItem(
        @SerializedName("subCategory") val subCategory: String? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("value") val value: String? = null,
    )

    /**
     * Each contact channel is a separate list, and every entry carries its own ContactValidity.
     */
    data class Contact(
        @SerializedName("emails") val emails: List<EmailsItem>? = null,
        @SerializedName("addresses") val addresses: List<AddressesItem>? = null,
        @SerializedName("phones") val phones: List<PhonesItem>? = null,
    )

    /**
     * Flags shared by emails, phones and addresses. Each may be null, so a check such as isMain ==
     * true treats a missing value as false.
     */
    data class ContactValidity(
        @SerializedName("isMain") val isMain: Boolean? = null,
        @SerializedName("isValid") val isValid: Boolean? = null,
        @SerializedName("isConfirmed") val isConfirmed: Boolean? = null,
    )

    /**
     * The calling code and number arrive as separate strings, so building a full number means
     * joining them.
     */
    data class PhonesItem(
        @SerializedName("deviceType") val deviceType: String? = null,
        @SerializedName("number") val number: String? = null,
        @SerializedName("countryCallingCode") val countryCallingCode: String? = null,
        @SerializedName("contactValidity") val contactValidity: ContactValidity? = null,
        @SerializedName("category") val category: String? = null,
    )

    /**
     * Alliance tier code, held beside the programme's own ffpTierCode.
     */
    data class AllianceTier(
        @SerializedName("tierCode") val tierCode: String? = null,
        @SerializedName("ffpTierCode") val ffpTierCode: String? = null,
    )

    /**
     * Account status, with the main value as a string and the finer identifiers in Sub.
     */
    data class Status(
        @SerializedName("sub") val sub: Sub? = null,
        @SerializedName("effectiveAt") val effectiveAt: String? = null,
        @SerializedName("main") val main: String? = null,
    )

    /**
     * amount is a String, not a number, so it must be parsed before any arithmetic.
     */
    data class LoyaltyAwardItem(
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("category") val category: String? = null,
    )

    /**
     * Street lines are a list, in the order they arrive, while city, state and postal code are
     * separate fields.
     */
    data class AddressesItem(
        @SerializedName("cityName") val cityName: String? = null,
        @SerializedName("countryCode") val countryCode: String? = null,
        @SerializedName("contactValidity") val contactValidity: ContactValidity? = null,
        @SerializedName("postalCode") val postalCode: String? = null,
        @SerializedName("stateCode") val stateCode: String? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("lines") val lines: List<String>? = null,
    )

    /**
     * Life-cycle and civil data that sit under Status.sub.
     */
    data class CharacteristicIdentifier(
        @SerializedName("memberLifeCycle") val memberLifeCycle: String? = null,
        @SerializedName("civil") val civil: Civil? = null,
        @SerializedName("lifeCycle") val lifeCycle: LifeCycle? = null,
    )

    /**
     * One entry from the payload's error list. It is separate from the top-level message field.
     */
    data class ErrorsItem(
        @SerializedName("errorType") val errorType: String? = null,
        @SerializedName("details") val details: String? = null,
        @SerializedName("message") val message: String? = null,
    )

    /**
     * Current tier, including the alliance mapping and the priority code.
     */
    data class MainTier(
        @SerializedName("tierType") val tierType: String? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("validityStartDate") val validityStartDate: String? = null,
        @SerializedName("level") val level: String? = null,
        @SerializedName("allianceTier") val allianceTier: AllianceTier? = null,
        @SerializedName("airlinePriorityCode") val airlinePriorityCode: String? = null,
        @SerializedName("label") val label: String? = null,
    )

    /**
     * Same shape as Created, with its own field names.
     */
    data class LastModified(
        @SerializedName("at") val at: String? = null,
        @SerializedName("by") val by: By? = null,
        @SerializedName("via") val via: Via? = null,
    )

    /**
     * Wraps a single civil subType string.
     */
    data class Civil(
        @SerializedName("subType") val subType: String? = null,
    )

    /**
     * Travel document entry. expiryDate is a raw string, not a date type.
     */
    data class DocumentsItem(
        @SerializedName("expiryDate") val expiryDate: String? = null,
        @SerializedName("number") val number: String? = null,
        @SerializedName("nationality") val nationality: String? = null,
        @SerializedName("documentType") val documentType: String? = null,
        @SerializedName("issuanceCountry") val issuanceCountry: String? = null,
    )

    /**
     * Completeness percentage as an Int, so a fractional JSON value breaks parsing.
     */
    data class Completeness(
        @SerializedName("percentage") val percentage: Int? = null,
    )

    /**
     * Backticks are required because for is a Kotlin keyword. SerializedName maps the property to
     * the JSON key "for".
     */
    data class ConsentsItem(
        @SerializedName("for") val `for`: String? = null,
        @SerializedName("to") val to: String? = null,
        @SerializedName("providedAt") val providedAt: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("via") val via: String? = null,
    )

    /**
     * Either part may be null, so check errors before trusting data.
     */
    data class ResponsePayload(
        @SerializedName("data") val data: Data? = null,
        @SerializedName("errors") val errors: List<ErrorsItem>? = null,
    )

    /**
     * Channel of an online change, reached through Via.
     */
    data class Online(
        @SerializedName("channel") val channel: String? = null,
    )

    /**
     * employments reuses the request model's EmploymentsItem type, so changing that class also
     * changes how this response parses.
     */
    data class Identity(
        @SerializedName("gender") val gender: String? = null,
        @SerializedName("documents") val documents: List<DocumentsItem>? = null,
        @SerializedName("name") val name: Name? = null,
        @SerializedName("nationalities") val nationalities: List<String>? = null,
        @SerializedName("employments") val employments: List<UpdateProfileRequest.EmploymentsItem>? = null,
        @SerializedName("birthDate") val birthDate: String? = null,
    )

    /**
     * Wraps the account and characteristic identifier groups for Status.
     */
    data class Sub(
        @SerializedName("accountIdentifier") val accountIdentifier: AccountIdentifier? = null,
        @SerializedName("characteristicIdentifier") val characteristicIdentifier: CharacteristicIdentifier? = null,
    )

    /**
     * Latin-script form of the member's name, read through Name.romanized.
     */
    data class Romanized(
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("title") val title: String? = null,
    )

    /**
     * Email entry, marked as main, valid or confirmed through its contactValidity.
     */
    data class EmailsItem(
        @SerializedName("address") val address: String? = null,
        @SerializedName("contactValidity") val contactValidity: ContactValidity? = null,
        @SerializedName("category") val category: String? = null,
    )

    /**
     * Only the romanized form of the name is mapped, and any other name forms in the JSON are
     * dropped.
     */
    data class Name(
        @SerializedName("romanized") val romanized: Romanized? = null,
    )

    /**
     * Same shape as LastModified, recording when and how the profile was created.
     */
    data class Created(
        @SerializedName("at") val at: String? = null,
        @SerializedName("by") val by: By? = null,
        @SerializedName("via") val via: Via? = null,
    )

    /**
     * Fulfilment settings. disableFulfillments is a nullable Boolean, so a missing key is null
     * rather than false.
     */
    data class FulfillmentDetail(
        @SerializedName("letterOfSalutation") val letterOfSalutation: String? = null,
        @SerializedName("disableFulfillments") val disableFulfillments: Boolean? = null,
        @SerializedName("nameOnCard") val nameOnCard: String? = null,
    )
}
