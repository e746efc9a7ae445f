package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable and defaults to null, so WatchData() can be built with no arguments.
 * Only seatSelection defaults to a fresh SeatSelection(), though an explicit null is still
 * accepted. Each b_2 key repeats its property name as a literal, so renaming a property leaves its
 * key unchanged.
 */
data class WatchData(
    @field:b_2("itineraryIndex") val itineraryIndex: Int? = null,
    @field:b_2("flightNumber") val flightNumber: String? = null,
    @field:b_2("airlineName") val airlineName: String? = null,
    @field:b_2("airlineCode") val airlineCode: String? = null,
    @field:b_2("equipmentName") val equipmentName: String? = null,
    @field:b_2("cabinClass") val cabinClass: String? = null,
    @field:b_2("duration") val duration: Int? = null,
    @field:b_2("departureCityCode") val departureCityCode: String? = null,
    @field:b_2("departureCityName") val departureCityName: String? = null,
    @field:b_2("departureAirportCode") val departureAirportCode: String? = null,
    @field:b_2("departureAirportName") val departureAirportName: String? = null,
    @field:b_2("departureDateTimeGMT") val departureDateTimeGMT: Long? = null,
    @field:b_2("departureDateTime") val departureDateTime: Long? = null,
    @field:b_2("departureTerminal") val departureTerminal: String? = null,
    @field:b_2("arrivalCityCode") val arrivalCityCode: String? = null,
    @field:b_2("arrivalCityName") val arrivalCityName: String? = null,
    @field:b_2("arrivalAirportCode") val arrivalAirportCode: String? = null,
    @field:b_2("arrivalAirportName") val arrivalAirportName: String? = null,
    @field:b_2("arrivalDateTimeGMT") val arrivalDateTimeGMT: Long? = null,
    @field:b_2("arrivalDateTime") val arrivalDateTime: Long? = null,
    @field:b_2("arrivalTerminal") val arrivalTerminal: String? = null,
    @field:b_2("seatSelection") val seatSelection: SeatSelection? = SeatSelection(),
    @field:b_2("mode") val mode: String? = null
)
