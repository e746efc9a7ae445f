package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null, so callers must handle a missing list.
 */
data class ConcessionData(
    @field:b_2("category")
    val category: String? = null,
    @field:b_2("concessionTypes")
    val concessionTypes: List<ConcessionType>? = null
)
