/*
 * Models a claim-history JSON response as nested kotlinx.serialization classes, so one decode call
 * builds the whole tree of records. Almost every property is nullable with a null default, so a
 * missing key decodes to null instead of failing. Each claim record groups its flight segments and
 * ticket, a process report with its issues, and the booking source it came from.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class ClaimHistoryResponse(
    val hasError: Boolean? = null,
    val responsePayload: ResponsePayload? = null
) {
    @Serializable
    data class ResponsePayload(
        val data: List<ClaimHistoryData>? = null,
        val errors: List<String>? = null,
        val meta: Meta? = null,
        val warnings: List<String>? = null
    ) {
        /**
         * itemId and id have no defaults, so a record missing either key makes decoding of the
         * whole response fail, not just that record.
         */
        @Serializable
        data class ClaimHistoryData(
            val itemId: Int,
            val flight: Flight? = null,
            val flowIdentifier: String? = null,
            val id: String,
            val mode: String? = null,
            val nameCheckOverride: Boolean? = null,
            val processReport: ProcessReport? = null,
            val resourceId: String? = null,
            val skipMaxEntryDayCheck: Boolean? = null,
            val source: Source? = null
        ) {
            @Serializable
            data class Flight(
                val segments: List<Segment>? = null,
                val ticket: Ticket? = null
            ) {
                @Serializable
                data class Ticket(
                    val number: String? = null
                ) {
                    /**
                     * The override prints the same "Ticket(number=...)" form that the generated
                     * data-class toString uses.
                     */
                    override fun toString(): String = "Ticket(number=$number)"
                }

                @Serializable
                data class Segment(
                    val arrival: Arrival? = null,
                    val carrierCode: String? = null,
                    val departure: Departure? = null,
                    val number: String? = null
                ) {
                    @Serializable
                    data class Arrival(
                        val at: String? = null,
                        val iataCode: String? = null
                    ) {
                        override fun toString(): String = "Arrival(at=$at, iataCode=$iataCode)"
                    }

                    @Serializable
                    data class Departure(
                        val at: String? = null,
                        val iataCode: String? = null
                    ) {
                        override fun toString(): String = "Departure(at=$at, iataCode=$iataCode)"
                    }
                }
            }

            @Serializable
            data class ProcessReport(
                val issues: List<Issue>? = null,
                val status: String? = null
            ) {
                /**
                 * code is an Int, so a non-numeric code value in the JSON fails decoding.
                 */
                @Serializable
                data class Issue(
                    val category: String? = null,
                    val code: Int? = null,
                    val detail: String? = null,
                    val title: String? = null
                ) {
                    override fun toString(): String = "Issue(category=$category, code=$code, detail=$detail, title=$title)"
                }
            }

            /**
             * source may be absent, but if it is present it must contain pnr, because pnr has no
             * default.
             */
            @Serializable
            data class Source(
                val pnr: Pnr
            ) {
                @Serializable
                data class Pnr(
                    val recordLocator: String? = null
                ) {
                    override fun toString(): String = "Pnr(recordLocator=$recordLocator)"
                }
            }
        }

        /**
         * count is read as sent; nothing here checks it against the size of data.
         */
        @Serializable
        data class Meta(
            val count: Int? = null
        )
    }
}
