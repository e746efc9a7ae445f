/*
 * Gson reads the key "aircrafttailnumberswithwifiList" into the single nullable field, which has
 * no default value.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.google.gson.annotations.SerializedName

data class FlightData(@field:SerializedName("aircrafttailnumberswithwifiList") val aircraftTailNumbersWithWifiList : AircraftTailNumbersWithWifiList?)
