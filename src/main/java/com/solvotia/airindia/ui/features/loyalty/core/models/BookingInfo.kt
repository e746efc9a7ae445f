/*
 * Groups optional flight details, three TicketClass values and a company identifier, all
 * defaulting to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class BookingInfo(
    val flight: UpgradeFlightDetails? = null,
    val bookedCabinClass: TicketClass? = null,
    val upgradedClass: TicketClass? = null,
    val pnrBookedClass: TicketClass? = null,
    val companyIdentifier: String? = null
)
