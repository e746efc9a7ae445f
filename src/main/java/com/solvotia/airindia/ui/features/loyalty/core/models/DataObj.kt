/*
 * Gson wrapper holding one optional jsonObjectModelList, which stays null when the key is absent.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class DataObj(
    @SerializedName("jsonObjectModelList")
    val jsonObjectModelList: JsonObjectModelList? = null
)
