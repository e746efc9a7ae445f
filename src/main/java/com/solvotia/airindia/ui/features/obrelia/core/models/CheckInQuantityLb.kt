package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The pound value is a String, not a number; null when absent.
 */
data class CheckInQuantityLb(

    @field:JsonName("value")
	val value: String? = null
)
