package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and only groups the nested payload types under one name.
 */
@Serializable
class ClaimSubmitResult {

    /**
     * statusCode is kept as decoded, and nothing here checks it against data.
     */
    @Serializable
    data class ResponsePayload(
        val data: Data? = null,
        val statusCode: Int? = null
    ) {

        /**
         * Every field is nullable with a null default, so a response missing any key still
         * decodes, and each reader must null-check what it uses.
         */
        @Serializable
        data class Data(
            val flight: Flight? = null,
            val flowIdentifier: String? = null,
            val id: String? = null,
            val member: Member? = null,
            val meta: Meta? = null,
            val mode: String? = null,
            val nameCheckOverride: Boolean? = null,
            val partner: Partner? = null,
            val processReport: ProcessReport? = null,
            val resourceId: String? = null,
            val skipMaxEntryDayCheck: Boolean? = null,
            val source: Source? = null,
        ) {

            /**
             * Both the segment list and each entry in it may be null, so callers must handle a
             * missing list and skip null segments.
             */
            @Serializable
            data class Flight(
                @SerialName("segments")
                val segments: List<Segment?>? = null,
                @SerialName("ticket")
                val ticket: Ticket? = null
            ) {

                /**
                 * Dates and codes stay raw strings, with no parsing or format check at decode
                 * time.
                 */
                @Serializable
                data class Segment(
                    val airlineCode: String? = null,
                    val bookingClass: String? = null,
                    val cabin: String? = null,
                    val departureAirportCode: String? = null,
                    val departureLocalDateTime: String? = null,
                    val flightNumber: String? = null,
                    val operatedByCode: String? = null,
                    val ticketId: String? = null,
                    val validationCode: String? = null,
                )

                @Serializable
                data class Ticket(
                    val currencyCode: String? = null,
                    val travelIssueDate: String? = null
                )
            }

            @Serializable
            data class Member(
                val ffpCode: String? = null,
                val ffpNumber: String? = null,
                val firstName: String? = null,
                val lastName: String? = null
            )

            @Serializable
            data class Partner(
                val ffpCode: String? = null
            )

            @Serializable
            data class ProcessReport(
                val optionalFieldCleaned: Boolean? = null
            )

            @Serializable
            data class Source(
                val submittedAt: String? = null
            )

            @Serializable
            data class Meta(
                val ip: String? = null,
                val os: String? = null,
            )
        }
    }
}
