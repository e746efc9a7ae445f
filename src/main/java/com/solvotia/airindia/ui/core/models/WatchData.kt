package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so WatchData() can be built with no arguments.
 * Only seatSelection defaults to a fresh SeatSelection(), though an explicit null is still
 * accepted. Each SerializedName key repeats its property name as a literal, so renaming a property leaves its
 * key unchanged.
 */
data class WatchData(
    @field:SerializedName("itineraryIndex") val itineraryIndex: Int? = null,
    @field:SerializedName("flightNumber") val flightNumber: String? = null,
    @field:SerializedName("airlineName") val airlineName: String? = null,
    @field:SerializedName("airlineCode") val airlineCode: String? = null,
    @field:SerializedName("equipmentName") val equipmentName: String? = null,
    @field:SerializedName("cabinClass") val cabinClass: String? = null,
    @field:SerializedName("duration") val duration: Int? = null,
    @field:SerializedName("departureCityCode") val departureCityCode: String? = null,
    @field:SerializedName("departureCityName") val departureCityName: String? = null,
    @field:SerializedName("departureAirportCode") val departureAirportCode: String? = null,
    @field:SerializedName("departureAirportName") val departureAirportName: String? = null,
    @field:SerializedName("departureDateTimeGMT") val departureDateTimeGMT: Long? = null,
    @field:SerializedName("departureDateTime") val departureDateTime: Long? = null,
    @field:SerializedName("departureTerminal") val departureTerminal: String? = null,
    @field:SerializedName("arrivalCityCode") val arrivalCityCode: String? = null,
    @field:SerializedName("arrivalCityName") val arrivalCityName: String? = null,
    @field:SerializedName("arrivalAirportCode") val arrivalAirportCode: String? = null,
    @field:SerializedName("arrivalAirportName") val arrivalAirportName: String? = null,
    @field:SerializedName("arrivalDateTimeGMT") val arrivalDateTimeGMT: Long? = null,
    @field:SerializedName("arrivalDateTime") val arrivalDateTime: Long? = null,
    @field:SerializedName("arrivalTerminal") val arrivalTerminal: String? = null,
    @field:SerializedName("seatSelection") val seatSelection: SeatSelection? = SeatSelection(),
    @field:SerializedName("mode") val mode: String? = null
)
