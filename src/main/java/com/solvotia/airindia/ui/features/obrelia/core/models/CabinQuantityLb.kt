package com.solvotia.airindia.ui.features.obrelia.core.models

import serialization.JsonName

/**
 * The weight is kept as a string; null when "value" is absent.
 */
data class CabinQuantityLb(
    @JsonName("value") val value: String? = null
)
