/*
 * Gson model for a named tab and its categories; each field is null when missing from the JSON.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

data class Tab(
    @SerializedName("categories") val categories: List<Category>?,
    @SerializedName("tabName") val tabName: String?
)
