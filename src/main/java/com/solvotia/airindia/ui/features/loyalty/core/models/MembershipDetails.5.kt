package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class MembershipDetails(
    val htmlMessage: String? = null,
) {
    @Serializable
    data class ResponsePayload(
        val myMembershipData: MyMembershipData? = null,
    ) {
        @Serializable
        data class MyMembershipData(
            val membershipNumber: String? = null,
            val memberSince: String? = null,
            val pnrStatus: String? = null,

            val currentStatus: String? = null,

            val contactDetail: Contact? = null,
        ) {
            /**
             * Both the list and its entries may be null, so callers must skip null emails.
             */
            @Serializable
            data class Contact(
                val email: List<Email?>? = null,
            ) {
                @Serializable
                data class Email(
                    val address: String? = null,
                    val category: String? = null,

                    val contactValidity: ContactValidity? = null,
                ) {
                    /**
                     * Each flag is nullable, so an absent flag stays null rather than false.
                     */
                    @Serializable
                    data class ContactValidity(
                        val isConfirmed: Boolean? = null,
                        val isMain: Boolean? = null,
                        val isValid: Boolean? = null,
                    )
                }
            }
        }
    }
}
