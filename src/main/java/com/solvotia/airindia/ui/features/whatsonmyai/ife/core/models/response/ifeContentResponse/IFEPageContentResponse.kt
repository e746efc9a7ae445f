package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * The response nests as data, then ifelandingpageList, then items, and each level is nullable.
 */
data class IFEPageContentResponse(
    @b_2("data")
    val ifePageContentData: Data?
)
