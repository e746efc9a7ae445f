/*
 * Gson model that holds a booking status name, read from the JSON key "name".
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class BookingStatus(
    @field:SerializedName("name") val name: String? = null
)
