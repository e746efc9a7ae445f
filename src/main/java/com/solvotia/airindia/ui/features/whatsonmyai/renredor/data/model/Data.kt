package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so an empty instance is valid. The four menu-code
 * fields are typed Any?, so readers must check the runtime type. Some keys differ in casing from
 * their properties, e.g. "carriercode".
 */
data class Data(
    @b_2("_id")
    val id: String? = null,
    @b_2("economyClassMenuCodes")
    val economyClassMenuCodes: kotlin.Any? = null,
    @b_2("businessClassMenuCodes")
    val businessClassMenuCodes: kotlin.Any? = null,
    @b_2("premiumEconomyClassMenuCodes")
    val premiumEconomyClassMenuCodes: kotlin.Any? = null,
    @b_2("firstClassMenuCodes")
    val firstClassMenuCodes: kotlin.Any? = null,
    @b_2("carriercode")
    val carrierCode: String? = null,
    @b_2("dayofOperation")
    val dayOfOperation: String? = null,
    @b_2("departureCountry")
    val departureCountry: String? = null,
    @b_2("destination")
    val destination: String? = null,
    @b_2("endDate")
    val endDate: String? = null,
    @b_2("flightNumber")
    val flightNumber: String? = null,
    @b_2("international")
    val international: String? = null,
    @b_2("origin")
    val origin: String? = null,
    @b_2("scheduledTimeOfarrival")
    val scheduledTimeOfArrival: String? = null,
    @b_2("scheduledTimeOfdeparture")
    val scheduledTimeOfDeparture: String? = null,
    @b_2("startDate")
    val startDate: String? = null,
    @b_2("station")
    val station: String? = null,
)
