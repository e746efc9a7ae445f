/*
 * Models a booking response as a tree of immutable data classes, nested inside the top-level type,
 * in which every property is nullable and defaults to null, so an instance can be built from any
 * subset of fields. The response carries a message and code beside a payload. The payload wraps
 * data holding orders, and each order has segments describing flight, cabin class codes, award
 * price and confirmation outcome. Callers reach nested values through chains of safe calls.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class SauaBookingResponse(
    val message: String? = null,
    val code: String? = null,
    val responsePayload: ResponsePayload? = null
) {

    /**
     * Only wraps data, so orders are read as responsePayload?.data?.orders, and any missing level
     * yields null.
     */
    data class ResponsePayload(
        val data: SauaBookingResponseData? = null
    )

    data class SauaBookingResponseData(
        val type: String? = null,
        val id: String? = null,
        val operatingCarrier: String? = null,
        val orders: List<OrderRes>? = null
    )

    /**
     * Ties one passenger to that passenger's own PNR, ticket and segment list.
     */
    data class OrderRes(
        val passenger: PassengerRes? = null,
        val pnr: PnrRes? = null,
        val ticket: TicketRes? = null,
        val segments: List<Segment>? = null
    )

    /**
     * Sponsor and beneficiary have the same fields but separate types, so equal values in each
     * still compare unequal.
     */
    data class PassengerRes(
        val name: NameRes? = null,
        val sponsor: SponsorRes? = null,
        val beneficiary: BeneficiaryRes? = null,
        val paxSequenceNumber: String? = null
    )

    data class NameRes(
        val firstName: String? = null,
        val lastName: String? = null,
        val title: String? = null
    )

    data class SponsorRes(
        val companyCode: String? = null,
        val membershipId: String? = null
    )

    data class BeneficiaryRes(
        val companyCode: String? = null,
        val membershipId: String? = null
    )

    data class PnrRes(
        val reference: String? = null
    )

    data class TicketRes(
        val number: String? = null
    )

    /**
     * Three class codes sit in separate wrappers; confirmationStatus and reasonOfRejection are
     * independent strings, not checked against each other.
     */
    data class Segment(
        val flight: FlightRes? = null,
        val bookedCabinClass: BookedCabinClassRes? = null,
        val upgradedClass: UpgradedClassRes? = null,
        val pnrBookedClass: PnrBookedClassRes? = null,
        val companyIdentifier: String? = null,
        val price: Price? = null,
        val confirmationStatus: String? = null,
        val certificateNumber: String? = null,
        val reasonOfRejection: String? = null
    )

    data class FlightRes(
        val carrierCode: String? = null,
        val number: String? = null,
        val departure: DepartureRes? = null,
        val arrival: ArrivalRes? = null
    )

    /**
     * dateTime stays a raw String, and ArrivalRes has no time at all.
     */
    data class DepartureRes(
        val iataCode: String? = null,
        val dateTime: String? = null
    )

    data class ArrivalRes(
        val iataCode: String? = null
    )

    data class BookedCabinClassRes(
        val code: String? = null
    )

    data class UpgradedClassRes(
        val code: String? = null
    )

    data class PnrBookedClassRes(
        val code: String? = null
    )

    data class Price(
        val base: Base? = null
    ) {
        // Amount and code are independently nullable, so one can be present without the other.
        data class Base(
            val awardsAmount: Int? = null,
            val awardsCode: String? = null
        )
    }
}
