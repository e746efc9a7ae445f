/*
 * Gson-mapped fare calendar payload; merge combines two payloads into a new Data and leaves both
 * inputs unchanged.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("destination")
    val destination: Destination?,

    @SerializedName("fares")
    val fares: List<Fare>?,

    @SerializedName("origin")
    val origin: Origin?
) {
    /**
     * This object's fares come first, then the other's. Null lists count as empty, so the result's
     * fares are never null. Origin and destination keep this object's value unless it is null.
     */
    fun merge(other: Data?): Data {
        // Combine fares safely
        val combinedFares = (fares.orEmpty() + other?.fares.orEmpty())

        // Merge nullable fields
        val mergedDestination = destination ?: other?.destination
        val mergedOrigin = origin ?: other?.origin

        return Data(
            destination = mergedDestination,
            fares = combinedFares,
            origin = mergedOrigin
        )
    }
}
