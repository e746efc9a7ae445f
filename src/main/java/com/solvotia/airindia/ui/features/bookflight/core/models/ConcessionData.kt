/*
 * Gson model grouping a category name with its ConcessionType list; either may be absent and stay
 * null.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName

data class ConcessionData(
    @field:SerializedName("category")
    val category: String? = null,
    @field:SerializedName("concessionTypes")
    val concessionTypes: List<ConcessionType>? = null
)
