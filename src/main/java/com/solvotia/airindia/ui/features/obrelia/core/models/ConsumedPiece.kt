package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so kg, lb or type may each be absent.
 */
data class ConsumedPiece(
    @b_2("kg")
    val kg: ConsumeKg? = null,
    @b_2("lb")
    val lb: ConsumeLb? = null,
    @b_2("type")
    val type: String? = null,
)
