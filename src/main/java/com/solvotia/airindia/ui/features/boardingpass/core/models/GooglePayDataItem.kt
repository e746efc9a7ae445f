/*
 * Carries the single URL returned for a Google Pay item.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

data class GooglePayDataItem(
    @field:SerializedName("url") val url: String?,
)
