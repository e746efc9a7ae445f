/*
 * Top-level response whose whole payload sits under the data key as a DataObj.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class StarAllianceResponse(
    @SerializedName("data")
    val data: DataObj? = null
)
