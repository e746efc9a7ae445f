package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so readers must handle a missing URL or path.
 */
data class ThumbnailImage(
    @b_2("_dynamicUrl") val dynamicUrl: String? = null,
    @b_2("_path") val path: String? = null
)
