package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The single field defaults to null, so BaggageInformation() has no closing time.
 */
data class BaggageInformation(
    @b_2("baggageDropClosingDateTime")
    val baggageDropClosingDateTime: String? = null
)
