package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a body without response_payload decodes to a null payload
 * instead of failing.
 */
@Serializable
data class RecentActivitiesData(
    @SerialName("response_payload") val responsePayload: ResponsePayload? = null
) {
    /**
     * id is the only non-nullable field: an absent key decodes to 0, but an explicit JSON null
     * fails decoding.
     */
    @Serializable
    data class ResponsePayload(
        @SerialName("my_activities") val myActivities: List<MyActivities>? = null,
        @SerialName("meta") val meta: Meta? = null,
        @SerialName("id") val id: Int = 0,
        @SerialName("included") val included: List<Included>? = null
    ) {
        /**
         * Related here is not ActivityDetail.Related, since that nested class is only in scope
         * inside ActivityDetail. isHidden is nullable, so an absent key stays null rather than
         * false.
         */
        @Serializable
        data class MyActivities(
            @SerialName("history") val history: List<History>? = null,
            @SerialName("id") val id: String? = null,
            @SerialName("isHidden") val isHidden: Boolean? = null,
            @SerialName("membership") val membership: Membership? = null,
            @SerialName("meta") val meta: Meta? = null,
            @SerialName("related") val related: List<Related>? = null,
            @SerialName("snapshot") val snapshot: Snapshot? = null,
            @SerialName("status") val status: String? = null,
            @SerialName("subType") val subType: String? = null,
            @SerialName("transaction") val transaction: Transaction? = null
        )

        @Serializable
        data class Included(
            @SerialName("type") val type: String? = null,
            @SerialName("id") val id: String? = null,
            @SerialName("details") val details: List<ActivityDetail>? = null
        ) {
            @Serializable
            data class ActivityDetail(
                @SerialName("id") val id: String? = null,
                @SerialName("related") val related: List<Related>? = null,
                @SerialName("type") val type: String? = null
            ) {
                /**
                 * Outside ActivityDetail this must be referenced as ActivityDetail.Related.
                 */
                @Serializable
                data class Related(
                    @SerialName("category") val category: String? = null,
                    @SerialName("id") val id: String? = null,
                    @SerialName("type") val type: String? = null
                )
            }
        }
    }
}
