package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Decoding fails if hasError or responsePayload is missing.
 */
@Serializable
data class MembershipDetails(
    val hasError: Boolean,
    val responsePayload: ResponsePayload,

    ) {
    /**
     * Every field defaults to null, so absent keys still decode.
     */
    @Serializable
    data class ResponsePayload(
        val data: List<MyMembershipData>? = null,
        val errors: List<String>? = null,
        val meta: Meta? = null,
        val warnings: List<String>? = null
    )
}
