/*
 * Only "_path" and "_dynamicUrl"; unlike mobile and tablet images, there is no localPath.
 */
package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName

data class ThumbnailImage(
    @field:SerializedName("_path")
    val path: String? = null,
    @field:SerializedName("_dynamicUrl")
    val dynamicUrl: String? = null
)
