/*
 * Cabin dimensions in both units; the JSON key in maps to inch because in is a Kotlin keyword.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CabinDimension(

    @field:SerializedName("cm")
    val cm: CabinDimensionCm? = null,
    @field:SerializedName("in")
    val inch: CabinDimensionIn? = null
)
