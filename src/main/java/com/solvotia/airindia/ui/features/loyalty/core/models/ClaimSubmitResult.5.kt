package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so responses missing any key still decode, and callers must
 * null-check each level.
 */
@Serializable
data class ClaimSubmitResult(
    val code: String? = null,
    val data: ResponsePayload? = null
) {
    /**
     * The body nests data twice: result.data?.data?.meta reaches Meta.
     */
    @Serializable
    data class ResponsePayload(
        val data: Data? = null
    ) {
        @Serializable
        data class Data(
            val meta: Meta? = null
            ) {
            @Serializable
            data class Meta(
                val created: Created? = null,
                val etag: String? = null,
                val lastModified: LastModified? = null,
                val outgoing: Outgoing? = null,
                val version: Version? = null
                ) {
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
