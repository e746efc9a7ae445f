/*
 * Mutable holder for one bound's departure and arrival details, flags and its cabin and check-in
 * baggage data; every property defaults to null or false.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

/**
 * As a data class, equality and hashCode cover every property, so mutating one changes both.
 */
data class BoundData(
    var departureCode: String? = null,
    var departureCityName: String? = null,
    var departureTime: String? = null,
    var departureDate: String? = null,
    var arrivalCode: String? = null,
    var arrivalCityName: String? = null,
    var arrivalTime: String? = null,
    var arrivalDate: String? = null,
    var pnr: String? = null,
    var airlineType: String? = null,
    var isFlown: Boolean = false,
    var unitType: UnitType? = null,
    var cabinBaggageData: CabinBaggageData? = null,
    var checkInBaggageData: CheckInBaggageData? = null,
    var isInternationalAcceptancePolicyRequired: Boolean = false
)
