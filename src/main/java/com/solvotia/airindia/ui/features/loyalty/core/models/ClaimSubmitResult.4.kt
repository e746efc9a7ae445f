package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Nesting mirrors the JSON path responsePayload.data.member, so property names must match the
 * response keys exactly.
 */
@Serializable
data class ClaimSubmitResult(
    private val responsePayload: ResponsePayload
) {
    @Serializable
    data class ResponsePayload(private val data: Data) {
        @Serializable
        data class Data(private val member: Member) {
            /**
             * Every field defaults to null, so a response missing any of these keys still decodes
             * instead of failing.
             */
            @Serializable
            data class Member(
                val companyCode: String? = null,
                val membershipId: String? = null,
                val name: Name? = null,
                val programCode: String? = null,
                val ticketedName: String? = null
            ) {
                @Serializable
                data class Name(
                    val firstName: String? = null,
                    val lastName: String? = null
                )
            }

            @Serializable
            data class Flight(private val ticket: Ticket) {
                /**
                 * An absent number key decodes to null rather than failing.
                 */
                @Serializable
                data class Ticket(
                    val number: String? = null
                )
            }
        }
    }
}
