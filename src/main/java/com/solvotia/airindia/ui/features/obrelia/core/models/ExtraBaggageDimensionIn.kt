package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as the centimetre class. Total stays an unparsed, possibly null String.
 */
data class ExtraBaggageDimensionIn(
    @field:b_2("total")
    val total: String? = null
)
