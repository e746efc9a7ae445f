package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike MobileImage and TabletImage, this has no localPath field to fill later.
 */
data class ThumbnailImage(
    @field:b_2("_path")
    val path: String? = null,
    @field:b_2("_dynamicUrl")
    val dynamicUrl: String? = null
)
