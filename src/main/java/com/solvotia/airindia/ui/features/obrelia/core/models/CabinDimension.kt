package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The inch property is annotated "in", which is a Kotlin keyword. Either unit may be null.
 */
data class CabinDimension(

    @field:b_2("cm")
    val cm: CabinDimensionCm? = null,
    @field:b_2("in")
    val inch: CabinDimensionIn? = null
)
