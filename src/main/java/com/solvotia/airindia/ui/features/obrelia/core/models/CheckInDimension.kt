/*
 * Pairs centimetre and inch check-in dimensions; JSON key in fills property inch.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CheckInDimension(
    @SerializedName("cm") val cm: CheckInDimensionCm? = null,
    @SerializedName("in") val inch: CheckInDimensionIn? = null
)
