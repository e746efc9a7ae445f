/*
 * Wraps a piece count kept as text, so callers must parse it themselves.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CheckInQuantityPiece(

    @field:SerializedName("value")
	val value: String? = null
)
