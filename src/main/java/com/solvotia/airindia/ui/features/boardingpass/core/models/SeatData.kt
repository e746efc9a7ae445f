package com.solvotia.airindia.ui.features.boardingpass.core.models

import ye.b_2

data class SeatData(
    @b_2("seatNumber") val seatNumber: String?,
    @b_2("class") val seatClass: String?
)
