package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.solvotia.airindia.ui.features.mytrip.core.models.Flight
import com.solvotia.airindia.ui.features.mytrip.core.models.Location
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each map defaults to null, so callers must handle a missing map as well as a key missing from
 * it.
 */
data class Dictionaries(
    @b_2("location") val location: Location? = null,
    @b_2("country") val country: HashMap<String, String>? = null,
    @b_2("airline") val airline: HashMap<String, String>? = null,
    @b_2("aircraft") val aircraft: HashMap<String, String>? = null,
    @b_2("flight") val flight: HashMap<String, Flight>? = null,
    @b_2("traveler") val traveler: HashMap<String, Travelers>? = null,
    @b_2("journeyElement") val journeyElement: HashMap<String, JourneyElement>? =null,
)
