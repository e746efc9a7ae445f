package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class RecentActivitiesData(
    val status: String
) {
    /**
     * Nested type only: RecentActivitiesData has no ResponsePayload property, so decoding it reads
     * just status.
     */
    @Serializable
    data class ResponsePayload(
        val myActivities: MyActivities
    ) {
        @Serializable
        data class MyActivities(
            val meta: Meta
        ) {
            @Serializable
            data class Meta(
                val created: Created
            ) {
                /**
                 * by and via have no defaults, so a payload missing either key fails to decode.
                 */
                @Serializable
                data class Created(
                    val by: By,
                    val via: Via
                ) {
                    /**
                     * Every field defaults to null, so absent keys decode as null.
                     */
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
                        val execution: String? = null,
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
