/*
 * Tablet counterpart of MobileImage: same "_dynamicUrl" and "_path" keys and unannotated, mutable
 * localPath.
 */
package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName

data class TabletImage(
    @field:SerializedName("_dynamicUrl")
    val dynamicUrl: String? = null,
    @field:SerializedName("_path")
    val path: String? = null,
    var localPath: String? = null
)
