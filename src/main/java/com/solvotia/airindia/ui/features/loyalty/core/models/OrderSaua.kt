/*
 * Groups an order's passenger, PNR, ticket and segment list; all default to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class OrderSaua(
    var passenger: PassengerDetails? = null,
    val pnr: BookingPNR? = null,
    val ticket: Ticket? = null,
    val segments: List<BookingInfo>? = null,
)
