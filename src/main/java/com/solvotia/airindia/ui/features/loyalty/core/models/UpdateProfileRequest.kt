/*
 * Describes the JSON body of a profile-update request as Gson-annotated Kotlin data classes: the
 * outer object pairs a data payload with a type string, and the nested classes model contacts,
 * identity, consents, preferences and status. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor, which lets the defaults hold for any key missing from
 * parsed JSON. Data takes its individual, contact and status types from MembershipDetails rather
 * than from the classes nested here, so what those keys carry follows MembershipDetails.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * Both fields are var, so a caller can build the request empty and set data afterwards; type
 * defaults to the fixed string sent under the "type" key.
 */
data class UpdateProfileRequest(

	@SerializedName("data")
	var data: Data? = null,

	@SerializedName("type")
	var type: String = "[Membership] update profile"
) {
	/**
	 * Every field here is nullable, so an identifier built with no arguments has no values set.
	 */
	data class AccountIdentifier(

		@SerializedName("activity")
		val activity: String? = null,

		@SerializedName("merge")
		val merge: String? = null,

		@SerializedName("completeness")
		val completeness: Completeness? = null,

		@SerializedName("fraudSuspicion")
		val fraudSuspicion: String? = null,

		@SerializedName("billing")
		val billing: String? = null
	)

	/**
	 * lines keeps the address lines in list order; the list itself may be null, and so may
	 * contactValidity.
	 */
	data class AddressesItem(

		@SerializedName("cityName")
		val cityName: String? = null,

		@SerializedName("countryCode")
		val countryCode: String? = null,

		@SerializedName("contactValidity")
		val contactValidity: ContactValidity? = null,

		@SerializedName("postalCode")
		val postalCode: String? = null,

		@SerializedName("stateCode")
		val stateCode: String? = null,

		@SerializedName("category")
		val category: String? = null,

		@SerializedName("lines")
		val lines: List<String>? = null
	)

	data class CharacteristicIdentifier(

		@SerializedName("memberLifeCycle")
		val memberLifeCycle: String? = null,

		@SerializedName("civil")
		val civil: Civil? = null,

		@SerializedName("lifeCycle")
		val lifeCycle: LifeCycle? = null
	)

	data class Civil(

		@SerializedName("subType")
		val subType: String? = null
	)

	/**
	 * percentage is a non-null Int, so it is written as 0 rather than left out when it is never
	 * set.
	 */
	data class Completeness(

		@SerializedName("percentage")
		val percentage: Int = 0
	)

	/**
	 * for is a Kotlin keyword, so the property is escaped with backticks, and SerializedName keeps
	 * the JSON key as plain for.
	 */
	data class ConsentsItem(

		@SerializedName("for")
		val `for`: String? = null,

		@SerializedName("to")
		val to: String? = null,

		@SerializedName("providedAt")
		val providedAt: String? = null,

		@SerializedName("status")
		val status: String? = null,

		@SerializedName("via")
		val via: String? = null
	)

	/**
	 * Each list and each element inside it may be null, so readers must check both before use.
	 */
	data class Contact(

		@SerializedName("emails")
		val emails: List<EmailsItem?>? = null,

		@SerializedName("addresses")
		val addresses: List<AddressesItem?>? = null,

		@SerializedName("phones")
		val phones: List<PhonesItem?>? = null
	)

	/**
	 * The three flags are non-null Booleans that default to false, so an unset validity still
	 * serializes as all false rather than being absent.
	 */
	data class ContactValidity(

		@SerializedName("isMain")
		val isMain: Boolean = false,

		@SerializedName("isValid")
		val isValid: Boolean = false,

		@SerializedName("isConfirmed")
		val isConfirmed: Boolean = false
	)

	/**
	 * Dates here are plain strings; nothing in this class checks their format.
	 */
	data class Data(

		@SerializedName("enrolmentDate")
		val enrolmentDate: String? = null,

		@SerializedName("individual")
		val individual: MembershipDetails.ResponsePayload.MyMembershipData.Individual? = null,

		@SerializedName("contact")
		val contact: MembershipDetails.ResponsePayload.MyMembershipData.Contact? = null,

		@SerializedName("enrolmentSource")
		val enrolmentSource: String? = null,

		@SerializedName("subType")
		val subType: String? = null,

		@SerializedName("membershipId")
		val membershipId: String? = null,

		@SerializedName("status")
		val status: MembershipDetails.ResponsePayload.MyMembershipData.Status? = null
	)

	data class DocumentsItem(

		@SerializedName("expiryDate")
		val expiryDate: String? = null,

		@SerializedName("number")
		val number: String? = null,

		@SerializedName("nationality")
		val nationality: String? = null,

		@SerializedName("documentType")
		val documentType: String? = null,

		@SerializedName("issuanceCountry")
		val issuanceCountry: String? = null
	)

	data class EmailsItem(

		@SerializedName("emailAddressType")
		val emailAddressType: String? = null,

		@SerializedName("address")
		val address: String? = null,

		@SerializedName("contactValidity")
		val contactValidity: ContactValidity? = null,

		@SerializedName("category")
		val category: String? = null
	)

	data class EmploymentsItem(

		@SerializedName("endDate")
		val endDate: String? = null,

		@SerializedName("contractType")
		val contractType: String? = null,

		@SerializedName("company")
		val company: String? = null,

		@SerializedName("title")
		val title: String? = null,

		@SerializedName("department")
		val department: String? = null,

		@SerializedName("startDate")
		val startDate: String? = null
	)

	/**
	 * nationalities allows null entries inside the list, as the other list fields here do.
	 */
	data class Identity(

		@SerializedName("gender")
		val gender: String? = null,

		@SerializedName("documents")
		val documents: List<DocumentsItem?>? = null,

		@SerializedName("name")
		val name: Name? = null,

		@SerializedName("nationalities")
		val nationalities: List<String?>? = null,

		@SerializedName("employments")
		val employments: List<EmploymentsItem?>? = null,

		@SerializedName("birthDate")
		val birthDate: String? = null
	)

	data class Individual(

		@SerializedName("preferences")
		val preferences: List<PreferencesItem?>? = null,

		@SerializedName("identity")
		val identity: Identity? = null,

		@SerializedName("consents")
		val consents: List<ConsentsItem?>? = null
	)

	/**
	 * isDeceased defaults to false, so a missing key reads the same as an explicit false.
	 */
	data class LifeCycle(

		@SerializedName("isDeceased")
		val isDeceased: Boolean = false,

		@SerializedName("ageGroup")
		val ageGroup: String? = null
	)

	/**
	 * Name parts are reached only through romanized, so a Name whose romanized is null carries no
	 * parts.
	 */
	data class Name(

		@SerializedName("romanized")
		val romanized: Romanized? = null
	)

	data class PhonesItem(

		@SerializedName("deviceType")
		val deviceType: String? = null,

		@SerializedName("number")
		val number: String? = null,

		@SerializedName("countryCallingCode")
		val countryCallingCode: String? = null,

		@SerializedName("contactValidity")
		val contactValidity: ContactValidity? = null,

		@SerializedName("category")
		val category: String? = null
	)

	data class PreferencesItem(

		@SerializedName("subCategory")
		val subCategory: String? = null,

		@SerializedName("category")
		val category: String? = null,

		@SerializedName("value")
		val value: String? = null
	)

	data class Romanized(

		@SerializedName("firstName")
		val firstName: String? = null,

		@SerializedName("lastName")
		val lastName: String? = null,

		@SerializedName("prefix")
		val prefix: String? = null,

		@SerializedName("maidenName")
		val maidenName: String? = null,

		@SerializedName("middleName")
		val middleName: String? = null,

		@SerializedName("title")
		val title: String? = null,

		@SerializedName("suffix")
		val suffix: String? = null
	)

	/**
	 * Status nests Sub, which in turn groups AccountIdentifier and CharacteristicIdentifier,
	 * giving a three-level path from status down to fields such as activity or lifeCycle.
	 */
	data class Status(

		@SerializedName("sub")
		val sub: Sub? = null,

		@SerializedName("effectiveAt")
		val effectiveAt: String? = null,

		@SerializedName("main")
		val main: String? = null
	)

	/**
	 * Either identifier may be null, so code reading through Sub must check each level.
	 */
	data class Sub(

		@SerializedName("accountIdentifier")
		val accountIdentifier: AccountIdentifier? = null,

		@SerializedName("characteristicIdentifier")
		val characteristicIdentifier: CharacteristicIdentifier? = null
	)

}
