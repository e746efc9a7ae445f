/*
 * Describes the SAUA eligibility check result as a tree of immutable data classes: a top-level
 * message and code, then a payload whose data holds orders, each pairing a passenger, PNR, ticket
 * and flight segments with cabin classes and prices. Every property is nullable and defaults to
 * null, so any level can be built with no arguments or with fields left out. Readers must
 * null-check at each step down the tree.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

/**
 * SAUA Eligibility Check Response
 */
data class SauaEligibilityResponse(
    val message: String? = null,
    val code: String? = null,
    val responsePayload: ResponsePayload? = null
) {
    /**
     * Adds one level of nesting that holds only the single Data object.
     */
    data class ResponsePayload(
        val data: Data? = null
    ) {
        data class Data(
            val id: String? = null,
            val operatingCarrier: String? = null,
            val orders: List<Order>? = null,
            val type: String? = null
        ) {
            /**
             * Collects in one order a passenger, a PNR reference, a ticket number and a list of
             * segments; the list may be null or empty.
             */
            data class Order(
                val passenger: Passenger? = null,
                val pnr: Pnr? = null,
                val segments: List<Segment>? = null,
                val ticket: Ticket? = null
            ) {
                /**
                 * The passenger sequence number is a String, not a number, so any numeric
                 * comparison needs an explicit parse.
                 */
                data class Passenger(
                    val name: Name? = null,
                    val paxSequenceNumber: String? = null,
                    val sponsor: Sponsor? = null
                ) {
                    data class Name(
                        val firstName: String? = null,
                        val lastName: String? = null,
                        val title: String? = null
                    )

                    data class Sponsor(
                        val companyCode: String? = null,
                        val membershipId: String? = null
                    )
                }

                data class Pnr(
                    val reference: String? = null
                )

                /**
                 * Keeps three separate class codes per segment: booked cabin, PNR booked class and
                 * upgraded class, each wrapped in its own one-field type.
                 */
                data class Segment(
                    val bookedCabinClass: BookedCabinClass? = null,
                    val companyIdentifier: String? = null,
                    val flight: Flight? = null,
                    val pnrBookedClass: PnrBookedClass? = null,
                    val price: Price? = null,
                    val upgradedClass: UpgradedClass? = null
                ) {
                    data class BookedCabinClass(
                        val code: String? = null
                    )

                    data class Flight(
                        val arrival: Arrival? = null,
                        val carrierCode: String? = null,
                        val departure: Departure? = null,
                        val number: String? = null
                    ) {
                        data class Arrival(
                            val iataCode: String? = null
                        )

                        /**
                         * The departure time stays a raw String with no parsing; Arrival carries
                         * only an airport code.
                         */
                        data class Departure(
                            val dateTime: String? = null,
                            val iataCode: String? = null
                        )
                    }

                    data class PnrBookedClass(
                        val code: String? = null
                    )

                    data class Price(
                        val base: Base? = null
                    ) {
                        /**
                         * Holds the award amount as a nullable Int next to encrypted award points
                         * as a String; nothing in this class relates or converts the two.
                         */
                        data class Base(
                            val awardsAmount: Int? = null,
                            val awardsCode: String? = null,
                            val encryptedAwardPoints: String? = null
                        )
                    }

                    data class UpgradedClass(
                        val code: String? = null
                    )
                }

                data class Ticket(
                    val number: String? = null
                )
            }
        }
    }
}
