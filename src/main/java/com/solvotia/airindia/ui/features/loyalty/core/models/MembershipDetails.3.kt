package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
class MembershipDetails {

    @Serializable
    data class ResponsePayload(
        private val meta: Meta?,
    ) {
        /**
         * Only id has no default, so decoding fails when the payload omits it; every other field
         * may be absent.
         */
        @Serializable
        data class MyMembershipData(
            var contact: Contact? = null,
            val enrolmentDate: String? = null,
            val enrolmentSource: String? = null,
            val id: String,
            var individual: Individual? = null,
            val loyaltyAward: List<LoyaltyAward>? = null,
            val mainTier: MainTier? = null,
            val membershipId: String? = null,
            var meta: Meta? = null,
            var subType: String? = null,
            val type: String? = null,
            val status: Status? = null,
            val contactEncrypt: String? = null,
            val individualEncrypt: String? = null,
        ) {
            /**
             * A missing list key decodes to an empty list, but an explicit JSON null still gives
             * null.
             */
            @Serializable
            data class Contact(
                var addresses: List<Addresse>? = mutableListOf(),
                var emails: List<Email>? = mutableListOf(),
                var phones: List<Phone>? = mutableListOf()
            ) {

            }

        }
    }

}
