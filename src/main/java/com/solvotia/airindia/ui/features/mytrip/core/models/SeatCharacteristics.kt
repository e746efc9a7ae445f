/*
 * Wraps one seat characteristic code that Gson reads from JSON.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class SeatCharacteristics (

	@SerializedName("code") val code : String? = null
)
