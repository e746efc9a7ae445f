package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * This holds only a title, which stays null when not supplied.
 */
data class BaggageFeeCheckInMultiField(
    @b_2("title")
    val title : String? = null
)
