package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults to null, so callers must handle a missing thumbnail URL.
 */
data class ThumbnailImage(
    @b_2("_dynamicUrl")
    val thumbnailImageUrl: String? = null
)
