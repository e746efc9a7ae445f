/*
 * Pairs an error flag with a payload holding an optional membership ID.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

data class ApplePartners(
    val hasError: Boolean,
    val responsePayload: ResponsePayload
){
    /**
     * With kotlinx decoding, a missing membershipId becomes null.
     */
    @Serializable
    data class ResponsePayload(
        val membershipId: String? = null
    )
}
