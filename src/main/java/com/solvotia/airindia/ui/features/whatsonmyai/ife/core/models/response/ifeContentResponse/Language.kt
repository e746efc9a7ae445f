/*
 * Gson model pairing an original text with its translation, read from capitalized JSON keys.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("Original")
    val original: String?,
    @SerializedName("Translation")
    val translation: String?
)
