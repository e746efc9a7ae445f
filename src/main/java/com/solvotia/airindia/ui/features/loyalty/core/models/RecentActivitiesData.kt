package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/*
 * Loyalty recent activity data model with the nested types that hold its response payload,
 * metadata and paging.
 */
@Serializable
data class RecentActivitiesData(
    val hasError: Boolean? = null,
    val responsePayload: ResponsePayload? = null ) {

    /**
     * Every field has a default, so a payload missing any key still decodes; a missing id becomes
     * 0 rather than null.
     */
    @Serializable
    data class ResponsePayload(
        val data: List<MyActivities>? = null,
        val errors: List<String>? = null,
        val included: Included? = null,
        val meta: Meta? = null,
        val id: Int = 0

    )

    @Serializable
    data class Meta(
        val count: Int? = null,
        val page: Page? = null
    ) {
        /**
         * All paging fields may be null, so callers must handle missing limit or offset.
         */
        @Serializable
        data class Page(
            val count: Int? = null,
            val limit: Int? = null,
            val offset: Int? = null )
    }

}
