/*
 * Models the JSON result of a loyalty claim submission for decoding with kotlinx.serialization.
 * ClaimSubmitResult has four route and message strings with no default, so a payload missing any
 * of them fails to decode. Every other field falls back to null, or to an empty list for
 * multipleLoyaltyOption. The response body nests from ResponsePayload into Data, then into
 * per-topic classes for flight, member, partner, process report, source and metadata. None of
 * these classes declares methods, so callers walk the decoded tree directly and null-check each
 * level.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName



/**
 * The responsePayload and data fields share a type but decode from separate keys, so either, both
 * or neither may be filled. A missing hasError stays null, which is not the same as false. The
 * four private fields are still decoded and take part in equality, but code outside the class
 * cannot read them.
 */
@Serializable
data class ClaimSubmitResult(
    val hasError: Boolean? = null,
    val responsePayload: ResponsePayload? = null,
    val seatType: String,
    val originAirport: String,
    val destinationAirport: String,
    val iatciMessageRefNo: String,
    val multipleLoyaltyOption: List<String> = emptyList(),
    val code: String? = null,
    val data: ResponsePayload? = null,
    private val reasonCode: String? = null,
    private val correlationId: String? = null,
    private val statusCode: String? = null,
    private val statusDescription: String? = null
) {


    /**
     * This statusCode is an Int, while the outer private statusCode is a String, so the JSON value
     * must match the type at each level.
     */
    @Serializable
    data class ResponsePayload(
        val data: Data? = null,
        val statusCode: Int? = null
    ) {

        /**
         * Every field has a default, so an empty object {} decodes to an instance whose fields are
         * all null.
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
            val source: Source? = null
        ) {
            /**
             * These body properties have backing fields, so the serialization plugin decodes them
             * from keys of the same names. They are left out of equals, hashCode, toString, copy
             * and componentN. Two Data instances that differ only here compare equal, and copy()
             * resets them to null.
             */
            val dcsRefNo: String? = null
            val airlineCode: String? = null
            val paxRecLocator: String? = null
            val paxFirstName: String? = null
            val paxLastName: String? = null


            /**
             * Both the list and its elements are nullable. A payload such as "segments": [null,
             * {...}] keeps the null entry, so callers must filter it out.
             */
            @Serializable
            data class Flight(
                @SerialName("segments")
                val segments: List<Segment?>? = null,
                @SerialName("ticket")
                val ticket: Ticket? = null
            ) {


                /**
                 * Flat fields and nested arrival and departure objects are decoded from separate
                 * keys and are never reconciled. For example, flightNumber may be set while number
                 * is null, and departureAirportCode may disagree with departure.iataCode.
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
                    /**
                     * Arrival information
                     */
                    @Serializable
                    val arrival: Arrival? = null,
                    /**
                     * Carrier code
                     */
                    @Serializable
                    val carrierCode: String? = null,
                    /**
                     * Departure information
                     */
                    @Serializable
                    val departure: Departure? = null,
                    /**
                     * Flight number
                     */
                    @Serializable
                    val number: String? = null
                ) {

                    /**
                     * Arrival information
                     */
                    @Serializable
                    data class Arrival(
                        /**
                         * Arrival time
                         */
                        @Serializable
                        val at: String? = null,
                        /**
                         * Arrival airport code
                         */
                        @Serializable
                        val iataCode: String? = null
                    )

                    /**
                     * Departure information
                     */
                    @Serializable
                    data class Departure(
                        /**
                         * Departure time
                         */
                        @Serializable
                        val at: String? = null,
                        /**
                         * Departure airport code
                         */
                        @Serializable
                        val iataCode: String? = null
                    )
                }


                /**
                 * The issue date stays a raw string, and nothing here parses or checks its format.
                 */
                @Serializable
                data class Ticket(
                    val currencyCode: String? = null,
                    val travelIssueDate: String? = null,
                    val number: String? = null
                )
            }

            /**
             * The flat firstName and lastName are independent of the nested name object, so a
             * payload may fill one, both or neither.
             */
            @Serializable
            data class Member(
                val ffpCode: String? = null,
                val ffpNumber: String? = null,
                val firstName: String? = null,
                val lastName: String? = null,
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


            /**
             * Partner is a pair of optional codes with no nested structure.
             */
            @Serializable
            data class Partner(
                val ffpCode: String? = null,
                val code: String? = null
            )


            /**
             * A null issues list means the key was absent, which callers can tell apart from an
             * explicit empty list.
             */
            @Serializable
            data class ProcessReport(
                val optionalFieldCleaned: Boolean? = null,
                val issues: List<Issue>? = null,
                val status: String? = null
            ) {

                /**
                 * The code here is numeric, unlike the string codes elsewhere in the result.
                 */
                @Serializable
                data class Issue(
                    val category: String? = null,
                    val code: Int? = null,
                    val detail: String? = null,
                    val title: String? = null
                )
            }


            /**
             * The submission time is kept as a string, and the record locator sits one object
             * deeper under pnr.
             */
            @Serializable
            data class Source(
                val submittedAt: String? = null,
                val pnr: Pnr? = null
            ) {


                @Serializable
                data class Pnr(
                    val recordLocator: String? = null
                )
            }

            /**
             * Meta holds request and audit details, and every part of it is optional.
             */
            @Serializable
            data class Meta(
                val ip: String? = null,
                val os: String? = null,
                val created: Created? = null,
                val etag: String? = null,
                val lastModified: LastModified? = null,
                val outgoing: Outgoing? = null,
                val version: Version? = null
            ) {
                /**
                 * Like the body properties of Data, these are decoded but left out of equality,
                 * toString and copy.
                 */
                val id: String? = null
                val endpoint: String? = null
                val changeRev: String? = null

                /**
                 * The creation time stays a raw string, while who created the record and through
                 * which channel are nested objects.
                 */
                @Serializable
                data class Created(
                    val at: String? = null,
                    val by: By? = null,
                    val via: Via? = null
                ) {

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
                        val online: Online? = null
                    ) {

                        @Serializable
                        data class Online(
                            val channel: String? = null
                        )
                    }
                }


                /**
                 * LastModified reuses Created.By, but it declares its own Via and Online.
                 * Created.Via and LastModified.Via are therefore distinct types that cannot be
                 * assigned to each other, and via here has no public getter.
                 */
                @Serializable
                data class LastModified(
                    val at: String? = null,
                    val by: Created.By? = null,
                    private val via: Via? = null
                ) {

                    @Serializable
                    data class Via(
                        val online: Online? = null
                    ) {

                        @Serializable
                        data class Online(
                            val channel: String? = null
                        )
                    }
                }


                /**
                 * The numeric version means a string value in this position would not decode.
                 */
                @Serializable
                data class Outgoing(
                    val status: String? = null,
                    val version: Int? = null
                )


                /**
                 * Only the current version number is carried.
                 */
                @Serializable
                data class Version(
                    val current: Int? = null
                )
            }
        }
    }
}
