package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every map defaults to empty when built without that argument, but the type still allows null, so
 * readers must check before a lookup.
 */
data class Dictionaries(
    @field:JsonName("location")
    val location: HashMap<String, Location>? = HashMap(),

    @field:JsonName("country")
    val country: HashMap<String, String>? = HashMap(),

    @field:JsonName("airline")
    val airline: HashMap<String, String>? = HashMap(),

    @field:JsonName("aircraft")
    val aircraft: HashMap<String, String>? = HashMap(),

    @field:JsonName("flight")
    val flight: HashMap<String, Flight>? = HashMap(),

    @field:JsonName("tax")
    val tax: HashMap<String, String>? = HashMap(),

    @field:JsonName("currency")
    val currency: HashMap<String, Currency>? = HashMap(),

    @field:JsonName("bookingStatus")
    val bookingStatus:HashMap<String, BookingStatus>? = HashMap(),

    @field:JsonName("meal")
    val meal:HashMap<String, String>? = HashMap()

)
