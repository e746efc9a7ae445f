package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every other field defaults to null, so an absent key decodes as null.
 */
@Serializable
data class MembershipDetails(
    val responsePayload: ResponsePayload? = null
) {
    @Serializable
    data class ResponsePayload(
        val myMembershipData: MyMembershipData? = null
    ) {
        @Serializable
        data class MyMembershipData(
            val meta: Meta? = null
        ) {
            @Serializable
            data class Meta(
                val lastModified: LastModified? = null
            ) {
                /**
                 * by has no default, unlike every other field here, so a lastModified object
                 * without by fails to decode instead of giving null.
                 */
                @Serializable
                data class LastModified(
                    val by: By
                ) {
                    @Serializable
                    data class By(
                        val officeId: String? = null,
                        val organization: String? = null,
                        val sign: String? = null,
                        val system: String? = null,
                        val username: String? = null
                    )
                }
            }
        }
    }
}
