package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as MobileImage; localPath is untagged and settable after construction.
 */
data class TabletImage(
    @field:b_2("_dynamicUrl")
    val dynamicUrl: String? = null,
    @field:b_2("_path")
    val path: String? = null,
    var localPath: String? = null
)
