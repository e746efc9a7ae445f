package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes without error.
 */
@Serializable
data class MembershipDetails(
    val responsePayload: ResponsePayload? = null,
) {
    @Serializable
    data class ResponsePayload(val myMembershipData: MyMembershipData? = null) {

        @Serializable
        data class MyMembershipData(
            val membership: Membership? = Membership(),
        ) {

            @Serializable
            data class Contact(val phones: Array<Phone> = emptyArray()) {

                @Serializable
                data class Phone(
                    val category: String? = null,
                    val contactValidity: ContactValidity? = null,
                    var countryCallingCode: String? = null,
                    val deviceType: String? = null,
                    val number: String? = null
                ) {

                    @Serializable
                    data class ContactValidity(
                        val isConfirmed: Boolean? = null,
                        val isMain: Boolean? = null,
                        val isValid: Boolean? = null
                    )
                }
            }

            @Serializable
            data class Individual(
                val consents: ArrayList<Consent>? = null,
                val fulfillmentDetail: FulfillmentDetail? = null,
                val identity: Identity? = null,
                var preferences: ArrayList<Preference>? = null
            )
        }
    }
}
