package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

// Membership details model; serializers are generated from the annotations.
@Serializable
class MembershipDetails {
    /**
     * This field is non-null with no default, so a null response fails decoding, while the levels
     * below accept null.
     */
    @Serializable
    data class ResponsePayload(
         val myMemberProfileResponse: MyMembershipData
    ) {
        @Serializable
        class MyMembershipData(
            val myMemberProfileData: Individual?
        ) {
            @Serializable
            class Individual(
                val individual: Identity?
            ) {
                @Serializable
                data class Identity(
                    val identity: Document?,
                    val employment: Employment?,
                ) {
                    /**
                     * Every field defaults to null, so a missing key decodes to null instead of
                     * failing.
                     */
                    @Serializable
                    data class Document(
                        var documentType: String? = null,
                        var expiryDate: String? = null,
                        var issuanceCountry: String? = null,
                        var nationality: String? = null,
                        var number: String? = null,
                    )

                    /**
                     * Like Document, every field defaults to null; only department can be
                     * reassigned.
                     */
                    @Serializable
                    data class Employment(
                        val company: String? = null,
                        var department: String? = null,
                        val title: String? = null,
                    )
                }
            }
        }
    }
}
