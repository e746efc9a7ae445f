package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * ResponsePayload is used verbatim as the JSON key, so keep its capital letter.
 */
@Serializable
data class MembershipDetails(
    val ResponsePayload: ResponsePayload,
) {
    @Serializable
    data class ResponsePayload(
        val myMembershipData: MyMembershipData,
    ) {
        /**
         * Under default Json settings, benefits, pointsActivity and promotions have no default, so
         * their keys must be present even when null.
         */
        @Serializable
        data class MyMembershipData(
            val benefits: Benefits?,
            val tier: Tier,
            val membership: Membership,
            val meta: Meta,
            val pointsActivity: PointsActivity?,
            val preference: Preference,
            val promotions: Promotions?,
            val segments: Segments,
            val selfUpdated: Boolean,
        ) {
            @Serializable
            data class Meta(
                val created: Created,
                val lastModified: LastModified,
            ) {
                /**
                 * These properties are private but still serialized, though only this class can
                 * read them.
                 */
                @Serializable
                data class Created(
                    private val at: String,
                    private val by: By,
                    private val via: Via?,
                ) {
                    @Serializable
                    data class Via(
                        val execution: String? = null,
                        val online: Online? = null,
                    ) {
                        @Serializable
                        data class Online(
                            val channel: String? = null,
                            val location: Location? = null,
                        ) {
                            // Carries no fields; serialized as an empty object.
                            @Serializable
                            class Location
                        }
                    }
                }

                /**
                 * Only by is required here; a missing at or via decodes to null.
                 */
                @Serializable
                data class LastModified(
                    val at: String? = null,
                    val by: By,
                    val via: Via? = null,
                )
            }
        }
    }
}
