package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the response decode to null instead of
 * failing.
 */
@Serializable
data class RecentActivitiesData(
    val action: String? = null,
    val activities: ArrayList<Activity>? = null,
    val authorizedByName: String? = null,
    val authorizedByOrg: String? = null,
    val feature: Any? = null,
    val fetchedBy: FetchedBy? = null,
    val id: Int? = null,
    val isRead: Int? = null,
    val logId: Int? = null,
    val responsePayload: ResponsePayload? = null
){
    /**
     * id has no default, so decoding throws when a payload arrives without it.
     */
    @Serializable
    data class ResponsePayload(
        val id: Int
    ) {

        @Serializable
        data class MyActivities(
            val history: List<History?>? = null,
            val id: String? = null,
            val status: String? = null,
            val subType: String? = null
        ) {
            @Serializable
            data class History(
                val authorizedBy: AuthorizedBy? = null,
                val createdAt: String? = null,
                val id: String? = null,
                val status: String? = null,
                val subType: String? = null
            ) {
                /**
                 * organization is the only required field here; a missing value fails the whole
                 * decode.
                 */
                @Serializable
                data class AuthorizedBy(
                    val officeId: String? = null,
                    val organization: String,
                    val sign: String? = null,
                    val system: String? = null,
                    val username: String? = null
                )
            }
        }

    }
}
