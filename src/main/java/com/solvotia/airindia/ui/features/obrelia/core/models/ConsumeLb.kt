package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * max is a String that callers must parse; it defaults to null.
 */
data class ConsumeLb(

    @field:JsonName("max")
	val max: String? = null
)
