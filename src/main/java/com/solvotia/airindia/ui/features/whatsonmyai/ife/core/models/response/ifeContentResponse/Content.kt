/*
 * Gson model for one page section whose nullable fields carry text, an image, a video, a Button,
 * and lists of Tab, Language and Items entries.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its property null.
 */
data class Content(
    @SerializedName("description")
    val description: String?,
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,

    @SerializedName("button")
    val button: Button?,
    @SerializedName("tabs")
    val tabs: List<Tab>?,

    @SerializedName("video")
    val video: String?,
    @SerializedName("languages")
    val languages: List<Language>?,

    @SerializedName("items")
    val items: List<Items>?
)
