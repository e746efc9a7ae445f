/*
 * Gson-mapped origin that holds only a nullable airport code read from "airportCode".
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName

data class Origin(
    @SerializedName("airportCode")
    val airportCode: String?
)
