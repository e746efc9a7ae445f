package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable. The title property carries the "heading" annotation string, not
 * "title".
 */
data class ArrayContent(
    @b_2("description")
    val description: String?,
    @b_2("image")
    val image: String?,
    @b_2("heading")
    val title: String?,
    @b_2("disclaimer")
    val disclaimer: String?,
)
