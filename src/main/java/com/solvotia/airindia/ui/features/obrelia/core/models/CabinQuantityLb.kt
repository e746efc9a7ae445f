/*
 * Wraps a pound allowance as a nullable string under JSON key value.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CabinQuantityLb(
    @SerializedName("value") val value: String? = null
)
