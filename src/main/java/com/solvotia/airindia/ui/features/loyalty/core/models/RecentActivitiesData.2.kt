package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Has no properties; it only groups the nested payload types.
 */
@Serializable
class RecentActivitiesData {

    /**
     * Every property has a default, so payloads missing keys still decode; an absent id becomes 0,
     * not null.
     */
    @Serializable
    data class ResponsePayload(
        val data: List<MyActivities>? = null,
        val errors: List<String>? = null,
        val included: Included? = null,
        val meta: Meta? = null,
        val id: Int = 0,

        ) {

        @Serializable
        data class Included(

            val activityDetail: Map<String, ActivityDetail>? = null

        ) {

            /**
             * Every field defaults to null, so partial entries still decode.
             */
            @Serializable
            data class ActivityDetail(

                val activityType: String? = null,
                val classification: String? = null,
                val description: String? = null,
                val family: String? = null,
                val history: List<History>? = null,
                val flight: Flight? = null,
                val id: String? = null,
                val partner: Partner? = null,
                val referenceDate: List<Int>? = null,
                val related: List<Related>? = null,
                val type: String? = null

            )

        }

    }

}
