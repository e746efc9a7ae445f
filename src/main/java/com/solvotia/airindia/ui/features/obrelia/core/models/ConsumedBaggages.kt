package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A null piece list and an empty list stay distinct, and kg and lb are independent optional
 * maxima.
 */
data class ConsumedBaggages(

    @field:JsonName("piece")
	val piece: List<ConsumedPiece>? = null,

    @field:JsonName("kg")
	val kg: ConsumeKg? = null,

    @field:JsonName("lb")
	val lb: ConsumeLb? = null
)
