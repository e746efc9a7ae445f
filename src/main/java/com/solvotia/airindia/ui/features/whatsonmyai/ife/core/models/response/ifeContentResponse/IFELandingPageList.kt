package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds Item entries, each wrapping one nullable PageContent.
 */
data class IFELandingPageList(
    @b_2("items")
    val items: List<Item>?
)
