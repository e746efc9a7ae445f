/*
 * Mirrors one flight schedule record parsed by Gson. Each JSON key is fixed by @SerializedName, so
 * renaming a Kotlin property does not change parsing. Every field defaults to null when its key is
 * missing.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

import com.google.gson.annotations.SerializedName

/**
 * The four menu-code fields are typed Any?, so Gson fills them with whatever JSON shape arrives
 * (map, list, string, number or boolean), and callers must cast them. Some keys differ in case
 * from their properties, such as carriercode.
 */
data class Data(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("economyClassMenuCodes")
    val economyClassMenuCodes: kotlin.Any? = null,
    @SerializedName("businessClassMenuCodes")
    val businessClassMenuCodes: kotlin.Any? = null,
    @SerializedName("premiumEconomyClassMenuCodes")
    val premiumEconomyClassMenuCodes: kotlin.Any? = null,
    @SerializedName("firstClassMenuCodes")
    val firstClassMenuCodes: kotlin.Any? = null,
    @SerializedName("carriercode")
    val carrierCode: String? = null,
    @SerializedName("dayofOperation")
    val dayOfOperation: String? = null,
    @SerializedName("departureCountry")
    val departureCountry: String? = null,
    @SerializedName("destination")
    val destination: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("flightNumber")
    val flightNumber: String? = null,
    @SerializedName("international")
    val international: String? = null,
    @SerializedName("origin")
    val origin: String? = null,
    @SerializedName("scheduledTimeOfarrival")
    val scheduledTimeOfArrival: String? = null,
    @SerializedName("scheduledTimeOfdeparture")
    val scheduledTimeOfDeparture: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("station")
    val station: String? = null,
)
