package com.solvotia.airindia.ui.features.loyalty.core.models

import java.util.ArrayList
import kotlinx.serialization.Serializable

@Serializable
data class MembershipDetails(
    private val responsePayload: ResponsePayload? = null
) {
    @Serializable
    data class ResponsePayload(
        private val myMembershipData: MyMembershipData? = null
    ) {
        /**
         * Status has no default, so decoding fails when the JSON omits it. The other fields in
         * these classes default to null when their keys are missing.
         */
        @Serializable
        data class MyMembershipData(
            private val status: Status
        ) {
            @Serializable
            data class Individual(
                private val consents: ArrayList<Consent>? = null,
                private val fulfillmentDetail: FulfillmentDetail? = null,
                private val identity: Identity? = null,
                private var preferences: ArrayList<Preference>? = null
            ) {
                /**
                 * Backticks let the Kotlin keyword "for" name a property that matches the JSON
                 * key.
                 */
                @Serializable
                data class Consent(
                    val `for`: String? = null,
                    val providedAt: String? = null,
                    var status: String? = null,
                    val to: String? = null,
                    val via: String? = null
                )
            }
        }
    }
}
