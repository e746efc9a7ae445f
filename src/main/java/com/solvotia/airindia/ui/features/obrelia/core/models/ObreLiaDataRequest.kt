package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Both fields are optional; SerializedName fixes their keys as "lastName" and "pnr".
 */
data class ObreLiaDataRequest(
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("pnr") val pnr: String? = null,
)
