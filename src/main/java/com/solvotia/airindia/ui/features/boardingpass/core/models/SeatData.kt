/*
 * Maps the JSON key "class" to seatClass because class is a Kotlin keyword.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

data class SeatData(
    @SerializedName("seatNumber") val seatNumber: String?,
    @SerializedName("class") val seatClass: String?
)
