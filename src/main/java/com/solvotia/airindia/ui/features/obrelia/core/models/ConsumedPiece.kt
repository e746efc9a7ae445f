/*
 * Holds one consumed piece's amount in both kg and lb, plus a type label, mapped by Gson.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class ConsumedPiece(
    @SerializedName("kg")
    val kg: ConsumeKg? = null,
    @SerializedName("lb")
    val lb: ConsumeLb? = null,
    @SerializedName("type")
    val type: String? = null,
)
