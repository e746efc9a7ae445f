package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Represents currency details.
 * @property name Name of the currency.
 * @property decimalPlaces Number of decimal places used for the currency.
 */
data class Currency(
    @SerializedName("name") val name: String? = null,
    @SerializedName("decimalPlaces") val decimalPlaces: String? = null
)
