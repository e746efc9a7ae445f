package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null. The Boolean flags therefore have three states, with null distinct
 * from false. checkedInBaggage and passengers may be null as well as empty, so callers must handle
 * both.
 */
data class Bound(
    @b_2("airlineType")
    val airlineType: String? = null,
    @b_2("airBoundId")
    val airBoundId: String? = null,
    @b_2("boundFlownStatus")
    val boundFlownStatus: String? = null,
    @b_2("boundId")
    val boundId: String? = null,
    @b_2("cabinBaggage")
    val cabinBaggage: CabinBaggage? = null,
    @b_2("cabinClass")
    val cabinClass: String? = null,
    @b_2("checkedInBaggage")
    val checkedInBaggage: List<CheckedInBaggage>? = null,
    @b_2("departureBeforeThresholdTime")
    val departureBeforeThresholdTime: Boolean? = null,
    @b_2("destination")
    val destination: Destination? = null,
    @b_2("excessBaggageServiceConsumed")
    val excessBaggageServiceConsumed: Boolean? = null,
    @b_2("extraBaggage")
    val extraBaggage: ExtraBaggage? = null,
    @b_2("origin")
    val origin: Origin? = null,
    @b_2("passengers")
    val passengers: List<Passenger>? = null,
    @b_2("unitType")
    val unitType: String? = null
)
