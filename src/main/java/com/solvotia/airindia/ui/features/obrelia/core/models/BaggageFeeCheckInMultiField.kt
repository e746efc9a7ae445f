/*
 * Gson-mapped check-in baggage fee entry that carries only an optional title.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class BaggageFeeCheckInMultiField(
    @SerializedName("title")
    val title : String? = null
)
