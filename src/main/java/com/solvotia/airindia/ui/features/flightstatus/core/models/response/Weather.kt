/*
 * Holds a temperature in Celsius and Fahrenheit plus an icon, all required strings.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response

data class Weather(
    val celsius: String, val fahrenheit: String, val icon: String
)
