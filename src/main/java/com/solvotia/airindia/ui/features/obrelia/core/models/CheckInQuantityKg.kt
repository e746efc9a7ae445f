package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The kilogram value is a String, not a number; null when absent.
 */
data class CheckInQuantityKg(

    @field:JsonName("value")
	val value: String? = null
)
