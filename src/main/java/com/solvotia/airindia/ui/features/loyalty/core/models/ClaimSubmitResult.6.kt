package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

// ─── Claim Response ───────────────────────────────────────────────────────────
@Serializable
class ClaimSubmitResult {
    /**
     * Every property is nullable with a null default, so a response that omits any key still
     * decodes. Callers must null-check at each nesting level.
     */
    val button: Button? = null

    @Serializable
    class ResponsePayload {
        val data: Data? = null

        @Serializable
        class Data {
            val dcsRefNo: String? = null
            val airlineCode: String? = null
            val paxRecLocator: String? = null
            val paxFirstName: String? = null
            val paxLastName: String? = null

            @Serializable
            class Meta {
                val id: String? = null
                val endpoint: String? = null
                val changeRev: String? = null

                /**
                 * The private by and via are still part of the serialized form, so they are read
                 * from JSON, but code outside Created cannot read them.
                 */
                @Serializable
                class Created(
                    private val by: By? = null,
                    private val via: Via? = null
                ) {
                    @Serializable
                    data class By(
                        val officeId: String? = null,
                        val organization: String? = null,
                        val sign: String? = null,
                        val system: String? = null,
                        val username: String? = null
                    )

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

                @Serializable
                class LastModified(
                    val at: String? = null,
                    val by: By? = null,
                    private val via: Via? = null
                )
            }
        }
    }
}
