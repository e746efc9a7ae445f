package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Represents currency details.
 * @property name Name of the currency.
 * @property decimalPlaces Number of decimal places used for the currency.
 */
data class Currency(
    @JsonName("name") val name: String? = null,
    @JsonName("decimalPlaces") val decimalPlaces: String? = null
)
