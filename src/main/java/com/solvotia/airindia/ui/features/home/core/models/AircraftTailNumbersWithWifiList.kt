/*
 * Gson model for the "items" list, where the list and its entries may be null.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.google.gson.annotations.SerializedName

data class AircraftTailNumbersWithWifiList(
    @field:SerializedName("items")
    val items: List<Item?>?,
)
