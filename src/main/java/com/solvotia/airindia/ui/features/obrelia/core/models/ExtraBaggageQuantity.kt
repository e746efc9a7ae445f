package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Kg and lb are independent and either may be null. Nothing here keeps them consistent.
 */
data class ExtraBaggageQuantity(
    @field:b_2("kg")
    val kg: ExtraBaggageQuantityKg? = null,

    @field:b_2("lb")
    val lb: ExtraBaggageQuantityLb? = null
)
