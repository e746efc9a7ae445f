/*
 * Gson model of lookup tables that come with a journey response: each map is keyed by a string and
 * gives either a plain string or a full Flight, Travelers or JourneyElement object.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.solvotia.airindia.ui.features.mytrip.core.models.Flight
import com.solvotia.airindia.ui.features.mytrip.core.models.Location
import com.google.gson.annotations.SerializedName

/**
 * Any map may be null when its JSON key is absent, so a lookup needs a null check on both the map
 * and the entry.
 */
data class Dictionaries(
    @SerializedName("location") val location: Location? = null,
    @SerializedName("country") val country: HashMap<String, String>? = null,
    @SerializedName("airline") val airline: HashMap<String, String>? = null,
    @SerializedName("aircraft") val aircraft: HashMap<String, String>? = null,
    @SerializedName("flight") val flight: HashMap<String, Flight>? = null,
    @SerializedName("traveler") val traveler: HashMap<String, Travelers>? = null,
    @SerializedName("journeyElement") val journeyElement: HashMap<String, JourneyElement>? =null,
)
