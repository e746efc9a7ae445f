package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * total is kept as a String, so callers must parse and handle null.
 */
data class CheckInDimensionIn(

    @field:JsonName("total")
	val total: String? = null
)
