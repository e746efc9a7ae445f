/*
 * Gson maps "_path" to path; localPath is mutable and unannotated.
 */
package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName

data class Audio(
    @field:SerializedName("_path")
    val path: String? = null,
    var localPath: String? = null
)
