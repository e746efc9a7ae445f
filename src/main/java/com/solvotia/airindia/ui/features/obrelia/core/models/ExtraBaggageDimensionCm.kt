package com.solvotia.airindia.ui.features.obrelia.core.models

import ye.b_2

/**
 * Total is kept as a String, so callers must parse it and handle null.
 */
data class ExtraBaggageDimensionCm(
    @field:b_2("total")
    val total: String? = null
)
