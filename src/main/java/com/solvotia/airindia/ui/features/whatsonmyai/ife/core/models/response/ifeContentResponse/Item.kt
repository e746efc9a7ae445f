/*
 * Gson model wrapping one PageContent read from the "pageContent" key.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("pageContent")
    val pageContent: PageContent?
)
