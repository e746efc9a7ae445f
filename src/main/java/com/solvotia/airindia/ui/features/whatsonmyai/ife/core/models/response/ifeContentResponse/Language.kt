package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation strings are capitalised "Original" and "Translation", unlike the lowercase
 * property names.
 */
data class Language(
    @b_2("Original")
    val original: String?,
    @b_2("Translation")
    val translation: String?
)
