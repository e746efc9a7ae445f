package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * weightOption is a nullable Boolean, so an absent value stays null rather than false.
 */
data class ConsumableBaggages(

    @field:JsonName("pieceOptions")
	val pieceOptions: PieceOptions? = null,

    @field:JsonName("weightOption")
	val weightOption: Boolean? = null
)
