package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the response decodes as null instead of
 * failing. Private constructor properties are still read and written by the serializer.
 */
@Serializable
data class ClaimSubmitResult(
    private val responsePayload: ResponsePayload? = null,
    private val reasonCode: String? = null,
    private val correlationId: String? = null,
    private val statusCode: String? = null,
    private val statusDescription: String? = null
) {
    @Serializable
    data class ResponsePayload(
        private val data: Data? = null
    ) {
        @Serializable
        data class Data(
            private val meta: Meta? = null
        ) {
            @Serializable
            data class Meta(
                private val outgoing: Outgoing? = null,
                private val version: Version? = null
            ) {

                @Serializable
                data class Outgoing(
                    val status: String? = null,
                    val version: Int? = null
                )

                @Serializable
                data class Version(
                    val current: Int? = null
                )

                @Serializable
                data class LastModified(
                    private val via: Via? = null
                ) {
                    @Serializable
                    data class Via(
                        val online: Online? = null
                    ) {
                        @Serializable
                        data class Online(
                            val channel: String? = null
                        )
                    }
                }
            }
        }
    }
}
