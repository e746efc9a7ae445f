/*
 * Records consumed baggage as a list of pieces plus kilogram and pound maxima; a missing list
 * stays null rather than empty.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class ConsumedBaggages(

    @field:SerializedName("piece")
	val piece: List<ConsumedPiece>? = null,

    @field:SerializedName("kg")
	val kg: ConsumeKg? = null,

    @field:SerializedName("lb")
	val lb: ConsumeLb? = null
)
