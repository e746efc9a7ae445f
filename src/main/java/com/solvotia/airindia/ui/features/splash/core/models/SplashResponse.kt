/*
 * Describes the shape of the splash content response so Gson can map it: the root holds data, data
 * holds a splash list, and the list holds the splash items. The nested types are reached only
 * through these nullable parents, so callers must null-check each level.
 */
package com.solvotia.airindia.ui.features.splash.core.models

import com.solvotia.airindia.ui.core.models.common.Audio
import com.solvotia.airindia.ui.core.models.common.Description
import com.solvotia.airindia.ui.core.models.common.Img
import com.solvotia.airindia.ui.core.models.common.NearestAirport
import com.google.gson.annotations.SerializedName

data class SplashResponse(
    val data: Data? = null,
) {
    data class Data(
        val splashList: SplashList? = null,
    ) {
        data class SplashList(
            @SerializedName("items") val splashItemsList: List<SplashItem>? = null,
        ) {
            data class SplashItem(
                val audio: Audio? = null,
                val bestTimeToVisit: List<String>? = null,
                val bestTimeToVisitLabel: String? = null,
                val description: Description? = null,
                val id: String,
                val img: Img? = null,
                val location: String? = null,
                val nearestAirport: List<NearestAirport>? = null,
                val nearestAirportLabel: String? = null,
                val title: String? = null,
                val type: String? = null,
                val whatsOnMySplashText: String? = null,
            )
        }
    }
}
