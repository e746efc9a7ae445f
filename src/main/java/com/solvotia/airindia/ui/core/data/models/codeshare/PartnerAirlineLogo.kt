/*
 * Is the logo of an Item, with only a nullable "path" key and no "_dynamicUrl" like TabletImage.
 */
package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName

data class PartnerAirlineLogo(
    @SerializedName("path") val path: String?
)
