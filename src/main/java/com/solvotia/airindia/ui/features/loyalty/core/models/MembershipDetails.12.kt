package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless the JSON holds responsePayload.myMembershipData.meta, because these
 * non-null properties have no defaults.
 */
@Serializable
data class MembershipDetails(
    @SerialName("responsePayload")
    val responsePayload: ResponsePayload
) {
    @Serializable
    data class ResponsePayload(
        @SerialName("myMembershipData")
        val myMembershipData: MyMembershipData
    ) {
        @Serializable
        data class MyMembershipData(
            @SerialName("meta")
            val meta: Meta
        ) {
            /**
             * Every key here may be missing and then decodes to null.
             */
            @Serializable
            data class Meta(
                @SerialName("created")
                var created: Created? = null,
                @SerialName("lastModified")
                val lastModified: LastModified? = null,
                @SerialName("version")
                val version: Version? = null
            ) {
                /**
                 * Only "by" lacks a default, so a created object without it fails to decode.
                 */
                @Serializable
                data class Created(
                    @SerialName("at")
                    var at: String? = null,
                    @SerialName("by")
                    val by: By,
                    @SerialName("via")
                    val via: Via? = null
                )
            }

}
}
}
