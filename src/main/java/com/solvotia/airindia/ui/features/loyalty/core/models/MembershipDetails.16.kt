package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes to null instead of failing. Callers
 * must null-check each level down to the field they read.
 */
@Serializable
data class MembershipDetails(
    val response: ResponsePayload? = null,


    ) {
    @Serializable
    data class ResponsePayload(
        val myMembershipData: MyMembershipData? = null,

        ) {
        @Serializable
        data class MyMembershipData(

            val inquireUserStatus: Status? = null,
            val lastModified: Meta.LastModified? = null,

            ) {
            @Serializable
            data class Status(
                val effectiveAt: String? = null,
                val main: String? = null,
                val sub: Sub? = null,
            ) {
                /**
                 * Like Location, this has no fields. It serializes as an empty object and keeps
                 * nothing from the incoming value.
                 */
                @Serializable
                class Sub
            }
            @Serializable
            data class Meta(
                val version: Version? = null
            ) {
                /**
                 * MyMembershipData uses this type directly, without any enclosing Meta value.
                 */
                @Serializable
                data class LastModified(
                    val via: Via? = null,
                    val at: String? = null,
                ) {
                    @Serializable
                    data class Via(
                        val execution: String? = null,
                        val online: Online? = null
                    ) {
                        @Serializable
                        data class Online(
                            val channel: String? = null,
                            val location: Location? = null
                        ) {
                            // Carries no fields; serialized as an empty object.
                            @Serializable
                            class Location
                        }
                    }
                }
                @Serializable
                data class Version(
                    val current: Int? = null,
                )
            }
        }
    }

}
