/*
 * Gson model for one content entry holding nullable description, image, title and disclaimer text.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "heading" fills the title property.
 */
data class ArrayContent(
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("heading")
    val title: String?,
    @SerializedName("disclaimer")
    val disclaimer: String?,
)
