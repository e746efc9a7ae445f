/*
 * Pairs piece options with a nullable weight-option flag, where null means the key was absent
 * rather than false.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class ConsumableBaggages(

    @field:SerializedName("pieceOptions")
	val pieceOptions: PieceOptions? = null,

    @field:SerializedName("weightOption")
	val weightOption: Boolean? = null
)
