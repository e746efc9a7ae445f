/*
 * Maps the JSON key "_path" to path, which stays null when the key is absent.
 */
package com.solvotia.airindia.ui.features.splash.core.models

import com.google.gson.annotations.SerializedName

data class ThumbnailImage(
    @SerializedName("_path") val path: String? = null,
)
