/*
 * Gson model holding the landing page list under the JSON key "ifelandingpageList".
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("ifelandingpageList")
    val ifelandingpageList: IFELandingPageList?
)
