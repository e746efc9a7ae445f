/*
 * Gson-filled lookup tables, each mapping a string code from the JSON to a plain string or to a
 * Location, Flight, Currency or BookingStatus model.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, a missing key leaves an empty map, but an explicit JSON
 * null still makes that field null.
 */
data class Dictionaries(
    @field:SerializedName("location")
    val location: HashMap<String, Location>? = HashMap(),

    @field:SerializedName("country")
    val country: HashMap<String, String>? = HashMap(),

    @field:SerializedName("airline")
    val airline: HashMap<String, String>? = HashMap(),

    @field:SerializedName("aircraft")
    val aircraft: HashMap<String, String>? = HashMap(),

    @field:SerializedName("flight")
    val flight: HashMap<String, Flight>? = HashMap(),

    @field:SerializedName("tax")
    val tax: HashMap<String, String>? = HashMap(),

    @field:SerializedName("currency")
    val currency: HashMap<String, Currency>? = HashMap(),

    @field:SerializedName("bookingStatus")
    val bookingStatus:HashMap<String, BookingStatus>? = HashMap(),

    @field:SerializedName("meal")
    val meal:HashMap<String, String>? = HashMap()

)
