package com.solvotia.airindia.ui.features.obrelia.core.models

import ye.b_2

/**
 * Same shape as the centimetre class. Total stays an unparsed, possibly null String.
 */
data class ExtraBaggageDimensionIn(
    @field:b_2("total")
    val total: String? = null
)
