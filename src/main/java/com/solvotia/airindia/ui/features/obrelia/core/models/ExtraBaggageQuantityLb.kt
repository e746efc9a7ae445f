package com.solvotia.airindia.ui.features.obrelia.core.models

import ye.b_2

/**
 * Same as the kilogram holder. Parse the value before any arithmetic or conversion.
 */
data class ExtraBaggageQuantityLb(
    @field:b_2("value")
    val value: String? = null
)
