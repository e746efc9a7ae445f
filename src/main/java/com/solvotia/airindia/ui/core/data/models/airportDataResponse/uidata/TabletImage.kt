package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so TabletImage() can be built with neither set.
 */
data class TabletImage(
    @b_2("_dynamicUrl") val dynamicUrl: String? = null,
    @b_2("_path") val path: String? = null
)
