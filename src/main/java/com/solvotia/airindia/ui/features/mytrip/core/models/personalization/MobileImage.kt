package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key "_dynamicUrl" is read into tileImageUrl, which is null when absent.
 */
data class MobileImage(
    @field:JsonName("_dynamicUrl") val tileImageUrl: String? = null
)
