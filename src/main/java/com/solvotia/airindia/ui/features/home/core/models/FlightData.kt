package com.solvotia.airindia.ui.features.home.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other models, this field has no default and must be passed explicitly, even as null.
 */
data class FlightData(@field:b_2("aircrafttailnumberswithwifiList") val aircraftTailNumbersWithWifiList : AircraftTailNumbersWithWifiList?)
