package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Represents point of sale details for creation.
 *
 * @property pointOfSaleId Unique identifier for the point of sale.
 * @property countryCode Country code for the point of sale.
 */
data class CreationPointOfSale(
    @SerializedName("pointOfSaleId") val pointOfSaleId: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null
)
