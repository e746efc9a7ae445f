/*
 * Groups a leg's departure and arrival airport codes with its seat, meal, free baggage and prepaid
 * baggage lists, all nullable and defaulting to null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class AdditionalServiceData(
    val departureAirportCode: String? = null,
    val arrivalAirportCode: String? = null,
    val seatData: List<ServiceItemData>? = null,
    val mealsData: List<ServiceItemData>? = null,
    val freeBaggageData: List<ServiceItemData>? = null,
    val prepaidBaggageData: List<ServiceItemData>? = null,
)
