package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MembershipDetails {
    /**
     * Every field defaults to null, so a payload carrying only some of data, errors, meta and
     * warnings still decodes. Callers must handle each one being null.
     */
    @Serializable
    data class ResponsePayload(
        @SerialName("data")
        val data: List<MyMembershipData>? = null,
        @SerialName("errors")
        val errors: List<String>? = null,
        @SerialName("meta")
        val meta: Meta? = null,
        @SerialName("warnings")
        val warnings: List<String>? = null,
    ) {
        @Serializable
        data class Meta(
            @SerialName("count")
            val count: Int? = null,
            @SerialName("page")
            val page: Page? = null,
        ) {
            @Serializable
            data class Page(
                @SerialName("count")
                val count: Int? = null,
                @SerialName("limit")
                val limit: Int? = null,
                @SerialName("offset")
                val offset: Int? = null,
            )
        }

        /**
         * id is the only property without a default, so decoding fails with a
         * MissingFieldException when the "id" key is absent. Every other key may be missing or
         * null.
         */
        @Serializable
        data class MyMembershipData(
            @SerialName("contact")
            var contact: Contact? = null,
            @SerialName("enrolmentDate")
            val enrolmentDate: String? = null,
            @SerialName("enrolmentSource")
            val enrolmentSource: String? = null,
            @SerialName("id")
            val id: String,
            @SerialName("individual")
            var individual: Individual? = null,
            @SerialName("loyaltyAward")
            val loyaltyAward: List<LoyaltyAward>? = null,
            @SerialName("mainTier")
            val mainTier: MainTier? = null,
            @SerialName("membershipId")
            val membershipId: String? = null,
            @SerialName("meta")
            var meta: Meta? = null,
            @SerialName("subType")
            var subType: String? = null,
            @SerialName("type")
            val type: String? = null,
            @SerialName("status")
            val status: Status? = null,
            @SerialName("contactEncrypt")
            val contactEncrypt: String? = null,
            @SerialName("individualEncrypt")
            val individualEncrypt: String? = null,
        ) {
            // Equality ignores meta and the encrypted contact/individual fields.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MyMembershipData) return false
                // loyaltyAward is compared as a List, element by element and in order, so the same
                // awards in a different order are not equal.
                return contact == other.contact &&
                    enrolmentDate == other.enrolmentDate &&
                    enrolmentSource == other.enrolmentSource &&
                    id == other.id &&
                    individual == other.individual &&
                    loyaltyAward == other.loyaltyAward &&
                    mainTier == other.mainTier &&
                    membershipId == other.membershipId &&
                    subType == other.subType &&
                    type == other.type &&
                    status == other.status
            }
        }
    }
}
