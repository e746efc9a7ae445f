package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one nullable code; a selection can list several of these.
 */
data class SeatCharacteristics (

	@b_2("code") val code : String? = null
)
