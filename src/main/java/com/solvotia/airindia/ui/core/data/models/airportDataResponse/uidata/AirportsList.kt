/*
 * Holds the JSON "items" array of Item entries, and a missing array leaves items null rather than
 * empty.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName

data class AirportsList(
    @field:SerializedName("items")
    val items: List<Item>?
){
    override fun toString(): String {
        return "AirportsList(items=$items)"
    }
}
