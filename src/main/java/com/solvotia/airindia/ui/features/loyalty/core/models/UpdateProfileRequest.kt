package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body for a membership profile update. Every field is optional, and type is filled in
 * unless a caller overrides it.
 */
data class UpdateProfileRequest(

	@b_2("data")
	var data: Data? = null,

	@b_2("type")
	var type: String = "[Membership] update profile"
) {
	data class AccountIdentifier(

		@b_2("activity")
		val activity: String? = null,

		@b_2("merge")
		val merge: String? = null,

		@b_2("completeness")
		val completeness: Completeness? = null,

		@b_2("fraudSuspicion")
		val fraudSuspicion: String? = null,

		@b_2("billing")
		val billing: String? = null
	)

	data class AddressesItem(

		@b_2("cityName")
		val cityName: String? = null,

		@b_2("countryCode")
		val countryCode: String? = null,

		@b_2("contactValidity")
		val contactValidity: ContactValidity? = null,

		@b_2("postalCode")
		val postalCode: String? = null,

		@b_2("stateCode")
		val stateCode: String? = null,

		@b_2("category")
		val category: String? = null,

		@b_2("lines")
		val lines: List<String>? = null
	)

	data class CharacteristicIdentifier(

		@b_2("memberLifeCycle")
		val memberLifeCycle: String? = null,

		@b_2("civil")
		val civil: Civil? = null,

		@b_2("lifeCycle")
		val lifeCycle: LifeCycle? = null
	)

	data class Civil(

		@b_2("subType")
		val subType: String? = null
	)

	/**
	 * percentage is a non-null Int. When this object is built in Kotlin without an argument, it
	 * holds 0, never null.
	 */
	data class Completeness(

		@b_2("percentage")
		val percentage: Int = 0
	)

	data class ConsentsItem(

		@b_2("for")
		val `for`: String? = null,

		@b_2("to")
		val to: String? = null,

		@b_2("providedAt")
		val providedAt: String? = null,

		@b_2("status")
		val status: String? = null,

		@b_2("via")
		val via: String? = null
	)

	/**
	 * Both the lists and their elements may be null. Code reading these lists has to handle a
	 * missing list and also null entries inside it.
	 */
	data class Contact(

		@b_2("emails")
		val emails: List<EmailsItem?>? = null,

		@b_2("addresses")
		val addresses: List<AddressesItem?>? = null,

		@b_2("phones")
		val phones: List<PhonesItem?>? = null
	)

	/**
	 * All three flags are non-null and default to false when built in Kotlin. An unset flag cannot
	 * be told apart from an explicit false.
	 */
	data class ContactValidity(

		@b_2("isMain")
		val isMain: Boolean = false,

		@b_2("isValid")
		val isValid: Boolean = false,

		@b_2("isConfirmed")
		val isConfirmed: Boolean = false
	)

	/**
	 * individual, contact and status take the nested types of
	 * MembershipDetails.ResponsePayload.MyMembershipData rather than the classes declared here. A
	 * profile read from that response can therefore be placed into this request without
	 * conversion.
	 */
	data class Data(

		@b_2("enrolmentDate")
		val enrolmentDate: String? = null,

		@b_2("individual")
		val individual: MembershipDetails.ResponsePayload.MyMembershipData.Individual? = null,

		@b_2("contact")
		val contact: MembershipDetails.ResponsePayload.MyMembershipData.Contact? = null,

		@b_2("enrolmentSource")
		val enrolmentSource: String? = null,

		@b_2("subType")
		val subType: String? = null,

		@b_2("membershipId")
		val membershipId: String? = null,

		@b_2("status")
		val status: MembershipDetails.ResponsePayload.MyMembershipData.Status? = null
	)

	data class DocumentsItem(

		@b_2("expiryDate")
		val expiryDate: String? = null,

		@b_2("number")
		val number: String? = null,

		@b_2("nationality")
		val nationality: String? = null,

		@b_2("documentType")
		val documentType: String? = null,

		@b_2("issuanceCountry")
		val issuanceCountry: String? = null
	)

	data class EmailsItem(

		@b_2("emailAddressType")
		val emailAddressType: String? = null,

		@b_2("address")
		val address: String? = null,

		@b_2("contactValidity")
		val contactValidity: ContactValidity? = null,

		@b_2("category")
		val category: String? = null
	)

	data class EmploymentsItem(

		@b_2("endDate")
		val endDate: String? = null,

		@b_2("contractType")
		val contractType: String? = null,

		@b_2("company")
		val company: String? = null,

		@b_2("title")
		val title: String? = null,

		@b_2("department")
		val department: String? = null,

		@b_2("startDate")
		val startDate: String? = null
	)

	data class Identity(

		@b_2("gender")
		val gender: String? = null,

		@b_2("documents")
		val documents: List<DocumentsItem?>? = null,

		@b_2("name")
		val name: Name? = null,

		@b_2("nationalities")
		val nationalities: List<String?>? = null,

		@b_2("employments")
		val employments: List<EmploymentsItem?>? = null,

		@b_2("birthDate")
		val birthDate: String? = null
	)

	data class Individual(

		@b_2("preferences")
		val preferences: List<PreferencesItem?>? = null,

		@b_2("identity")
		val identity: Identity? = null,

		@b_2("consents")
		val consents: List<ConsentsItem?>? = null
	)

	/**
	 * isDeceased defaults to false, so leaving it out of a Kotlin construction reads as not
	 * deceased.
	 */
	data class LifeCycle(

		@b_2("isDeceased")
		val isDeceased: Boolean = false,

		@b_2("ageGroup")
		val ageGroup: String? = null
	)

	data class Name(

		@b_2("romanized")
		val romanized: Romanized? = null
	)

	data class PhonesItem(

		@b_2("deviceType")
		val deviceType: String? = null,

		@b_2("number")
		val number: String? = null,

		@b_2("countryCallingCode")
		val countryCallingCode: String? = null,

		@b_2("contactValidity")
		val contactValidity: ContactValidity? = null,

		@b_2("category")
		val category: String? = null
	)

	data class PreferencesItem(

		@b_2("subCategory")
		val subCategory: String? = null,

		@b_2("category")
		val category: String? = null,

		@b_2("value")
		val value: String? = null
	)

	data class Romanized(

		@b_2("firstName")
		val firstName: String? = null,

		@b_2("lastName")
		val lastName: String? = null,

		@b_2("prefix")
		val prefix: String? = null,

		@b_2("maidenName")
		val maidenName: String? = null,

		@b_2("middleName")
		val middleName: String? = null,

		@b_2("title")
		val title: String? = null,

		@b_2("suffix")
		val suffix: String? = null
	)

	data class Status(

		@b_2("sub")
		val sub: Sub? = null,

		@b_2("effectiveAt")
		val effectiveAt: String? = null,

		@b_2("main")
		val main: String? = null
	)

	data class Sub(

		@b_2("accountIdentifier")
		val accountIdentifier: AccountIdentifier? = null,

		@b_2("characteristicIdentifier")
		val characteristicIdentifier: CharacteristicIdentifier? = null
	)

}
