package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either unit may be null. `in` is a Kotlin keyword, hence the property name inX.
 */
data class ExtraBaggageDimension(
    @field:b_2("cm")
    val cm: ExtraBaggageDimensionCm? = null,

    @field:b_2("in")
    val inX: ExtraBaggageDimensionIn? = null
)
