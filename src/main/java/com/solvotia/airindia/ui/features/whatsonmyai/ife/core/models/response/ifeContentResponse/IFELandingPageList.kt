/*
 * Gson model holding the landing page's Item list from the "items" key.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

data class IFELandingPageList(
    @SerializedName("items")
    val items: List<Item>?
)
