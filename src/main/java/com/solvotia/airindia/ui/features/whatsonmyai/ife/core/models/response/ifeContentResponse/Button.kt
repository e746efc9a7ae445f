package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable, so a button can arrive without a link or text.
 */
data class Button(
    @b_2("image")
    val image: String?,
    @b_2("link")
    val link: String?,
    @b_2("text")
    val text: String?
)
