package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults to null, so DataObj() is valid; callers must null-check the list.
 */
data class DataObj(
    @b_2("jsonObjectModelList")
    val jsonObjectModelList: JsonObjectModelList? = null
)
