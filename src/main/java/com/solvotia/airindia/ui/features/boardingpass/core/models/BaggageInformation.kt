/*
 * Wraps an optional baggage-drop closing time, kept as an unparsed string.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

data class BaggageInformation(
    @SerializedName("baggageDropClosingDateTime")
    val baggageDropClosingDateTime: String? = null
)
