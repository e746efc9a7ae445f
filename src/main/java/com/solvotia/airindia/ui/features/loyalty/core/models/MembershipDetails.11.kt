package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
class MembershipDetails {
    @Serializable
    class ResponsePayload {
        @Serializable
        class MyMembershipData {
            /**
             * Every field is nullable with a null default, so keys absent from the payload decode
             * to null instead of failing.
             */
            @Serializable
            data class MainTier(
                val airlinePriorityCode: String? = null,
                val allianceTier: AllianceTier? = null,
                val code: String? = null,
                val label: String? = null,
                val level: String? = null,
                val tierType: String? = null,
                val validityEndDate: String? = null,
                val validityStartDate: String? = null
            ) {
                @Serializable
                data class AllianceTier(
                    val ffpTierCode: String? = null,
                    val tierCode: String? = null
                )
            }

            /**
             * These private properties are still serialized and decoded, but no outside code can
             * read them afterwards.
             */
            @Serializable
            data class Meta(
                private var created: Created  ? = null,
                private val lastModified: LastModified  ? = null,
                private val version: Version  ? = null
            )
        }
    }
}
