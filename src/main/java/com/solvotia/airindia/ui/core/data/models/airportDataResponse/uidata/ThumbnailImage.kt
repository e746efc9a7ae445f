/*
 * Has the same shape as TabletImage: "_dynamicUrl" and "_path" map to nullable strings that
 * default to null.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName

data class ThumbnailImage(
    @SerializedName("_dynamicUrl") val dynamicUrl: String? = null,
    @SerializedName("_path") val path: String? = null
)
