/*
 * Gson model for a page payload; sections stays null when the JSON omits them.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

data class PageContent(
    @SerializedName("sections") val sections: List<Section>?
)
