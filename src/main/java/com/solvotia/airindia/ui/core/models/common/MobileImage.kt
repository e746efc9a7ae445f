package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * localPath is untagged and mutable, so it can be set apart from path and dynamicUrl.
 */
data class MobileImage(
    @field:b_2("_dynamicUrl")
    val dynamicUrl: String? = null,
    @field:b_2("_path")
    val path: String? = null,
    var localPath: String? = null
)
