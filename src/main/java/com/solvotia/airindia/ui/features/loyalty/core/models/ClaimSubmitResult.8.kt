package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Nested objects down to partner and processReport have no defaults, so decoding fails when any is
 * missing.
 */
@Serializable
data class ClaimSubmitResult(
    val responsePayload: ResponsePayload
) {
    @Serializable
    data class ResponsePayload(
        val data: Data
    ) {
        @Serializable
        data class Data(
            val partner: Partner,
            val processReport: ProcessReport
        ) {
            @Serializable
            data class Partner(
                val code: String? = null
            )

            /**
             * Both fields default to null, so a report omitting either still decodes.
             */
            @Serializable
            data class ProcessReport(
                val issues: List<Issue>? = null,
                val status: String? = null
            ) {
                @Serializable
                data class Issue(
                    val category: String? = null,
                    val code: Int? = null,
                    val detail: String? = null,
                    val title: String? = null
                )
            }
        }
    }
}
