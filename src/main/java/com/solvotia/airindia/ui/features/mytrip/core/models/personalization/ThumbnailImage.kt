/*
 * Gson binds the JSON key "_dynamicUrl" to thumbnailImageUrl, which stays null when that key is
 * absent.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName

data class ThumbnailImage(
    @SerializedName("_dynamicUrl")
    val thumbnailImageUrl: String? = null
)
