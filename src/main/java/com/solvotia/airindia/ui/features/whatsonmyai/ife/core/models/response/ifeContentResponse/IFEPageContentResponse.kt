/*
 * Top-level Gson model whose "data" key maps to ifePageContentData, leading to Data.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

data class IFEPageContentResponse(
    @SerializedName("data")
    val ifePageContentData: Data?
)
