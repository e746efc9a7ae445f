package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds even when the response leaves out any
 * level of this nesting. Callers must null-check each step down to Individual.
 */
@Serializable
data class MembershipDetails(val responsePayload: ResponsePayload? = null) {
    /**
     * billingAccountId has no default, so it must be supplied when building a request and present
     * when decoding one.
     */
    @Serializable
    data class RequestPayload(
        val billingAccountId: String,
        val lifeCycleSharedDataUuid: String? = null
    )

    @Serializable
    data class ResponsePayload(val myMembershipData: MyMembershipData? = null) {
        @Serializable
        data class MyMembershipData(val individual: Individual? = null) {
            @Serializable
            data class Individual(
                val billingAccountId: String? = null,
                val identity: Identity? = null,
                val individualId: String? = null,
                val password: String? = null,
                val webAlias: String? = null,
                val hasPassword: Boolean? = null,
                val fulfillmentDetail: FulfillmentDetail? = null
            ){

                /**
                 * documents, gender and nationalities are var, so they can be reassigned after
                 * decoding.
                 */
                @Serializable
                data class Identity(
                    val birthDate: String? = null,
                    var documents: List<Document>? = null,
                    val employments: List<Employment>? = null,
                    var gender: String? = null,
                    val name: Name? = null,
                    var nationalities: List<String>? = null,
                )
                @Serializable
                data class FulfillmentDetail(
                    val disableFulfillments: Boolean? = null,
                    val letterOfSalutation: String? = null,
                    val nameOnCard: String? = null
                )
            }
        }
    }
}
