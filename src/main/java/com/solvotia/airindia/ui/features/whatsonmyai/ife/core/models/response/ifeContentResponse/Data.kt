package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation string "ifelandingpageList" differs in case from the type name
 * IFELandingPageList.
 */
data class Data(
    @b_2("ifelandingpageList")
    val ifelandingpageList: IFELandingPageList?
)
