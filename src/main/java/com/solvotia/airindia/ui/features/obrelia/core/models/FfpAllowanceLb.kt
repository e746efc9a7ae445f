package com.solvotia.airindia.ui.features.obrelia.core.models

import ye.b_2

/**
 * Pounds are held separately here, not derived from the kilogram value.
 */
data class FfpAllowanceLb(
    @field:b_2("value")
    val value: String? = null
)
