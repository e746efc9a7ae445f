/*
 * Models one bound of a booking as Gson parses it: origin, destination, cabin class, its
 * passengers, and the cabin, checked-in and extra baggage objects. Nested types are filled by the
 * same parse from the matching JSON objects.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, so an absent key yields null. For the lists,
 * that means null rather than an empty list, and callers must handle both. The Boolean? flags have
 * three states (true, false or missing), so a missing value cannot be treated as false without
 * choosing to.
 */
data class Bound(
    @SerializedName("airlineType")
    val airlineType: String? = null,
    @SerializedName("airBoundId")
    val airBoundId: String? = null,
    @SerializedName("boundFlownStatus")
    val boundFlownStatus: String? = null,
    @SerializedName("boundId")
    val boundId: String? = null,
    @SerializedName("cabinBaggage")
    val cabinBaggage: CabinBaggage? = null,
    @SerializedName("cabinClass")
    val cabinClass: String? = null,
    @SerializedName("checkedInBaggage")
    val checkedInBaggage: List<CheckedInBaggage>? = null,
    @SerializedName("departureBeforeThresholdTime")
    val departureBeforeThresholdTime: Boolean? = null,
    @SerializedName("destination")
    val destination: Destination? = null,
    @SerializedName("excessBaggageServiceConsumed")
    val excessBaggageServiceConsumed: Boolean? = null,
    @SerializedName("extraBaggage")
    val extraBaggage: ExtraBaggage? = null,
    @SerializedName("origin")
    val origin: Origin? = null,
    @SerializedName("passengers")
    val passengers: List<Passenger>? = null,
    @SerializedName("unitType")
    val unitType: String? = null
)
