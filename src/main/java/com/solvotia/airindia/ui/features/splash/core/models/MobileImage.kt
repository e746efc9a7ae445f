/*
 * Reads an image's location from the JSON key "_path" into path, nullable.
 */
package com.solvotia.airindia.ui.features.splash.core.models

import com.google.gson.annotations.SerializedName

data class MobileImage(
    @SerializedName("_path")
    val path: String? = null,
)
