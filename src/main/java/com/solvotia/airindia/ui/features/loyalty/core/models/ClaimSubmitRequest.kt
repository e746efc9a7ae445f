/*
 * Models a claim submission as a tree of immutable data classes: a type string plus a Data payload
 * grouping flight, member, mode and source details. Every property is nullable and defaults to
 * null, so callers can build any partial request with named arguments and derive variants with
 * copy.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class ClaimSubmitRequest(
    val data: Data? = null,
    val type: String? = null
) {
    data class Data(
        val flight: Flight? = null,
        val member: Member? = null,
        val mode: String? = null,
        val source: Source? = null
    ) {
        data class Flight(
            val segments: List<Segment>? = null,
            val ticket: Ticket? = null
        ) {
            /**
             * The Operating pair lets a leg's operating carrier and number be given apart from the
             * segment's own carrierCode and number.
             */
            data class Segment(
                val arrival: Arrival? = null,
                val carrierCode: String? = null,
                val departure: Departure? = null,
                val number: String? = null,
                val operating: Operating? = null
            ) {
                /**
                 * Times are plain strings, so no format is checked here.
                 */
                data class Arrival(val at: String? = null, val iataCode: String? = null)
                data class Departure(val at: String? = null, val iataCode: String? = null)
                data class Operating(val carrierCode: String? = null, val number: String? = null)
            }

            data class Ticket(val number: String? = null)
        }

        /**
         * The member has both a structured Name and a free-text ticketedName, and nothing here
         * keeps the two consistent.
         */
        data class Member(
            val companyCode: String? = null,
            val membershipId: String? = null,
            val name: Name? = null,
            val programCode: String? = null,
            val ticketedName: String? = null
        ) {
            data class Name(val firstName: String? = null, val lastName: String? = null)
        }

        data class Source(val pnr: Pnr? = null) {
            data class Pnr(val recordLocator: String? = null)
        }
    }
}
