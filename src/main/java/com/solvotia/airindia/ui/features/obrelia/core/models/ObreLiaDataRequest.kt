package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are optional; JsonName fixes their keys as "lastName" and "pnr".
 */
data class ObreLiaDataRequest(
    @JsonName("lastName") val lastName: String? = null,
    @JsonName("pnr") val pnr: String? = null,
)
