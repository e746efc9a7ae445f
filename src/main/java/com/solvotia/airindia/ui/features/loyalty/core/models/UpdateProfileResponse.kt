package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so on the JVM this class and each nested class also get a
 * no-argument constructor. A value built with no arguments has hasError false and every other
 * property null.
 */
data class UpdateProfileResponse(
    @b_2("responsePayload") val responsePayload: ResponsePayload? = null,
    @b_2("hasError") val hasError: Boolean?=false,
    @b_2("message") val message: String? = null,
) {
    /**
     * By is shared by Created and LastModified. A field added here appears under both.
     */
    data class By(
        @b_2("system") val system: String? = null,
        @b_2("officeId") val officeId: String? = null,
        @b_2("organization") val organization: String? = null,
        @b_2("sign") val sign: String? = null,
        @b_2("username") val username: String? = null,
    )

    data class Via(
        @b_2("execution") val execution: String? = null,
        @b_2("online") val online: Online? = null,
    )

    /**
     * current is nullable, so an absent version cannot be told apart from one the caller never
     * set.
     */
    data class Version(
        @b_2("current") val current: Int? = null,
    )

    data class Individual(
        @b_2("preferences") val preferences: List<PreferencesItem>? = null,
        @b_2("fulfillmentDetail") val fulfillmentDetail: FulfillmentDetail? = null,
        @b_2("identity") val identity: Identity? = null,
        @b_2("consents") val consents: List<ConsentsItem>? = null,
    )

    /**
     * Dates such as enrolmentDate stay as raw Strings, with no parsing or format check. Comparing
     * or displaying them needs a parser that tolerates null.
     */
    data class Data(
        @b_2("enrolmentDate") val enrolmentDate: String? = null,
        @b_2("loyaltyAward") val loyaltyAward: List<LoyaltyAwardItem>? = null,
        @b_2("mainTier") val mainTier: MainTier? = null,
        @b_2("individual") val individual: Individual? = null,
        @b_2("meta") val meta: Meta? = null,
        @b_2("contact") val contact: Contact? = null,
        @b_2("enrolmentSource") val enrolmentSource: String? = null,
        @b_2("subType") val subType: String? = null,
        @b_2("id") val id: String? = null,
        @b_2("membershipId") val membershipId: String? = null,
        @b_2("type") val type: String? = null,
        @b_2("status") val status: Status? = null,
    )

    data class Meta(
        @b_2("created") val created: Created? = null,
        @b_2("lastModified") val lastModified: LastModified? = null,
        @b_2("version") val version: Version? = null,
    )

    data class AccountIdentifier(
        @b_2("activity") val activity: String? = null,
        @b_2("merge") val merge: String? = null,
        @b_2("completeness") val completeness: Completeness? = null,
        @b_2("fraudSuspicion") val fraudSuspicion: String? = null,
        @b_2("billing") val billing: String? = null,
    )

    /**
     * Unlike the sibling classes, these defaults are not null. A LifeCycle built without arguments
     * reports isDeceased as false, and ageGroup is non-null. A null check alone cannot tell a
     * defaulted value from one that was supplied.
     */
    data class LifeCycle(
        @b_2("isDeceased") val isDeceased: Boolean? = false,
        @b_2("ageGroup") val ageGroup: String? = "",
    )

    data class PreferencesItem(
        @b_2("subCategory") val subCategory: String? = null,
        @b_2("category") val category: String? = null,
        @b_2("value") val value: String? = null,
    )

    data class Contact(
        @b_2("emails") val emails: List<EmailsItem>? = null,
        @b_2("addresses") val addresses: List<AddressesItem>? = null,
        @b_2("phones") val phones: List<PhonesItem>? = null,
    )

    data class ContactValidity(
        @b_2("isMain") val isMain: Boolean? = null,
        @b_2("isValid") val isValid: Boolean? = null,
        @b_2("isConfirmed") val isConfirmed: Boolean? = null,
    )

    data class PhonesItem(
        @b_2("deviceType") val deviceType: String? = null,
        @b_2("number") val number: String? = null,
        @b_2("countryCallingCode") val countryCallingCode: String? = null,
        @b_2("contactValidity") val contactValidity: ContactValidity? = null,
        @b_2("category") val category: String? = null,
    )

    data class AllianceTier(
        @b_2("tierCode") val tierCode: String? = null,
        @b_2("ffpTierCode") val ffpTierCode: String? = null,
    )

    data class Status(
        @b_2("sub") val sub: Sub? = null,
        @b_2("effectiveAt") val effectiveAt: String? = null,
        @b_2("main") val main: String? = null,
    )

    /**
     * amount is held as a String, not a number, so any arithmetic needs an explicit parse. The
     * parse must handle a null or non-numeric value.
     */
    data class LoyaltyAwardItem(
        @b_2("amount") val amount: String? = null,
        @b_2("code") val code: String? = null,
        @b_2("description") val description: String? = null,
        @b_2("category") val category: String? = null,
    )

    data class AddressesItem(
        @b_2("cityName") val cityName: String? = null,
        @b_2("countryCode") val countryCode: String? = null,
        @b_2("contactValidity") val contactValidity: ContactValidity? = null,
        @b_2("postalCode") val postalCode: String? = null,
        @b_2("stateCode") val stateCode: String? = null,
        @b_2("category") val category: String? = null,
        @b_2("lines") val lines: List<String>? = null,
    )

    data class CharacteristicIdentifier(
        @b_2("memberLifeCycle") val memberLifeCycle: String? = null,
        @b_2("civil") val civil: Civil? = null,
        @b_2("lifeCycle") val lifeCycle: LifeCycle? = null,
    )

    data class ErrorsItem(
        @b_2("errorType") val errorType: String? = null,
        @b_2("details") val details: String? = null,
        @b_2("message") val message: String? = null,
    )

    data class MainTier(
        @b_2("tierType") val tierType: String? = null,
        @b_2("code") val code: String? = null,
        @b_2("validityStartDate") val validityStartDate: String? = null,
        @b_2("level") val level: String? = null,
        @b_2("allianceTier") val allianceTier: AllianceTier? = null,
        @b_2("airlinePriorityCode") val airlinePriorityCode: String? = null,
        @b_2("label") val label: String? = null,
    )

    data class LastModified(
        @b_2("at") val at: String? = null,
        @b_2("by") val by: By? = null,
        @b_2("via") val via: Via? = null,
    )

    data class Civil(
        @b_2("subType") val subType: String? = null,
    )

    data class DocumentsItem(
        @b_2("expiryDate") val expiryDate: String? = null,
        @b_2("number") val number: String? = null,
        @b_2("nationality") val nationality: String? = null,
        @b_2("documentType") val documentType: String? = null,
        @b_2("issuanceCountry") val issuanceCountry: String? = null,
    )

    /**
     * percentage is the only numeric field in the completeness branch. It is nullable, so treat a
     * missing value separately from zero.
     */
    data class Completeness(
        @b_2("percentage") val percentage: Int? = null,
    )

    /**
     * The property for the "for" key is written in backticks because for is a Kotlin keyword.
     * Callers must also use the backticks when reading it.
     */
    data class ConsentsItem(
        @b_2("for") val `for`: String? = null,
        @b_2("to") val to: String? = null,
        @b_2("providedAt") val providedAt: String? = null,
        @b_2("status") val status: String? = null,
        @b_2("via") val via: String? = null,
    )

    /**
     * data and errors are independent nullable fields, so neither rules out the other. A response
     * may carry both, only one, or neither.
     */
    data class ResponsePayload(
        @b_2("data") val data: Data? = null,
        @b_2("errors") val errors: List<ErrorsItem>? = null,
    )

    data class Online(
        @b_2("channel") val channel: String? = null,
    )

    /**
     * employments reuses UpdateProfileRequest.EmploymentsItem rather than a nested type. Any
     * change to that request class also changes what this response holds.
     */
    data class Identity(
        @b_2("gender") val gender: String? = null,
        @b_2("documents") val documents: List<DocumentsItem>? = null,
        @b_2("name") val name: Name? = null,
        @b_2("nationalities") val nationalities: List<String>? = null,
        @b_2("employments") val employments: List<UpdateProfileRequest.EmploymentsItem>? = null,
        @b_2("birthDate") val birthDate: String? = null,
    )

    data class Sub(
        @b_2("accountIdentifier") val accountIdentifier: AccountIdentifier? = null,
        @b_2("characteristicIdentifier") val characteristicIdentifier: CharacteristicIdentifier? = null,
    )

    data class Romanized(
        @b_2("firstName") val firstName: String? = null,
        @b_2("lastName") val lastName: String? = null,
        @b_2("title") val title: String? = null,
    )

    data class EmailsItem(
        @b_2("address") val address: String? = null,
        @b_2("contactValidity") val contactValidity: ContactValidity? = null,
        @b_2("category") val category: String? = null,
    )

    data class Name(
        @b_2("romanized") val romanized: Romanized? = null,
    )

    data class Created(
        @b_2("at") val at: String? = null,
        @b_2("by") val by: By? = null,
        @b_2("via") val via: Via? = null,
    )

    data class FulfillmentDetail(
        @b_2("letterOfSalutation") val letterOfSalutation: String? = null,
        @b_2("disableFulfillments") val disableFulfillments: Boolean? = null,
        @b_2("nameOnCard") val nameOnCard: String? = null,
    )
}
