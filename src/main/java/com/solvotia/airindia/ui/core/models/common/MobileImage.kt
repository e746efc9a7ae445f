/*
 * Maps "_dynamicUrl" and "_path" keys; localPath is unannotated, so Gson matches it by name.
 */
package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName

data class MobileImage(
    @field:SerializedName("_dynamicUrl")
    val dynamicUrl: String? = null,
    @field:SerializedName("_path")
    val path: String? = null,
    var localPath: String? = null
)
