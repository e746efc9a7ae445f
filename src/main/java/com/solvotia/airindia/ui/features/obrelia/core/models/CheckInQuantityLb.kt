/*
 * Wraps a pound amount kept as text, so callers must parse it themselves.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CheckInQuantityLb(

    @field:SerializedName("value")
	val value: String? = null
)
