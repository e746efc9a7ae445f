/*
 * Keeps the image URL that the JSON sends under the key "_dynamicUrl".
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName

data class MobileImage(
    @field:SerializedName("_dynamicUrl") val tileImageUrl: String? = null
)
