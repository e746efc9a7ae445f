package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a block can fill only some of them. Its items are Items, not the
 * Item type used by IFELandingPageList.
 */
data class Content(
    @b_2("description")
    val description: String?,
    @b_2("heading")
    val heading: String?,
    @b_2("image")
    val image: String?,
    @b_2("title")
    val title: String?,

    @b_2("button")
    val button: Button?,
    @b_2("tabs")
    val tabs: List<Tab>?,

    @b_2("video")
    val video: String?,
    @b_2("languages")
    val languages: List<Language>?,

    @b_2("items")
    val items: List<Items>?
)
