package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response without "payload" or "meta" still decodes instead of
 * throwing; callers must null-check each level.
 */
@Serializable
data class RecentActivitiesData(
    @SerialName("payload")
    val payload: ResponsePayload? = null,
) {
    @Serializable
    data class ResponsePayload(
        @SerialName("meta")
        val meta: Meta? = null
    ) {
        /**
         * SerialName pins each JSON key, so renaming a property leaves the wire format unchanged;
         * absent keys become null.
         */
        @Serializable
        data class MyActivities(
            @SerialName("history")
            val history: List<History>? = null,

            @SerialName("id")
            val id: String? = null,

            @SerialName("isHidden")
            val isHidden: Boolean? = null,

            @SerialName("membership")
            val membership: Membership? = null,

            @SerialName("meta")
            val meta: Meta? = null,

            @SerialName("related")
            val related: List<Related>? = null,

            @SerialName("snapshot")
            val snapshot: Snapshot? = null,

            @SerialName("status")
            val status: String? = null,

            @SerialName("subType")
            val subType: String? = null,

            @SerialName("transaction")
            val transaction: Transaction? = null
        )
    }

}
