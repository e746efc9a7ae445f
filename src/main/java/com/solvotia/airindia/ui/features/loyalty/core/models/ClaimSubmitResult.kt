package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when a key is missing; callers must
 * null-check each nested level before reading claim data.
 */
@Serializable
data class ClaimSubmitResult(
    val hasError: Boolean? = null,
    val responsePayload: ResponsePayload? = null,
) {
    @Serializable
    data class ResponsePayload(
        val data: Data? = null,
    ) {
        @Serializable
        data class Data(
            val flight: Flight? = null,
            val flowIdentifier: String? = null,
            val id: String? = null,
            val member: Member? = null,
            val meta: Meta? = null,
            val mode: String? = null,
            val nameCheckOverride: Boolean? = null,
            val partner: Partner? = null,
            val processReport: ProcessReport? = null,
            val resourceId: String? = null,
            val skipMaxEntryDayCheck: Boolean? = null,
            val source: Source? = null,
        )
    }

}
