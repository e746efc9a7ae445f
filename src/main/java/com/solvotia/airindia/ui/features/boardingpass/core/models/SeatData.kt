package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

data class SeatData(
    @b_2("seatNumber") val seatNumber: String?,
    @b_2("class") val seatClass: String?
)
