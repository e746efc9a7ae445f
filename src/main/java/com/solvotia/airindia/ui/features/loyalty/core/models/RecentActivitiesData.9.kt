package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

// Nested response payload types for loyalty activities: membership, metadata and the creation record.
@Serializable
data class RecentActivitiesData(
    val responsePayload: ResponsePayload? = null
) {
    @Serializable
    data class ResponsePayload(
        val myActivities: MyActivities? = null
    ) {
        @Serializable
        data class MyActivities(
            val membership: Membership? = null,
            val meta: Meta? = null
        ) {
            /**
             * Both IDs may be null; callers must handle a membership without a program code.
             */
            @Serializable
            data class Membership(
                val membershipId: String? = null,
                val programCode: String? = null
            )

            @Serializable
            data class Meta(
                val created: Created? = null
            ) {
                /**
                 * Every field defaults to null, so a payload that omits "at", "by" or "via" still
                 * decodes instead of throwing a missing-field error.
                 */
                @Serializable
                data class Created(
                    val at: String? = null,
                    val by: By? = null,
                    val via: Via? = null
                )
            }
        }
    }

}
