package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * pageContent may be null, so an Item can hold nothing.
 */
data class Item(
    @b_2("pageContent")
    val pageContent: PageContent?
)
