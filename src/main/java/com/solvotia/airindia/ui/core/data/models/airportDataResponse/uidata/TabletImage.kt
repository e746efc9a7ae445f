/*
 * Gson fills two nullable strings from the "_dynamicUrl" and "_path" keys, and missing keys leave
 * them null.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName

data class TabletImage(
    @SerializedName("_dynamicUrl") val dynamicUrl: String? = null,
    @SerializedName("_path") val path: String? = null
)
