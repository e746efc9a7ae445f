package com.solvotia.airindia.ui.features.mytrip.core.models.weather

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both units are kept as sent; nothing converts one into the other here.
 */
data class Precepitation(
    @b_2("in")
    val inch: Float? = null,
    @b_2("mm")
    val mm: Float? = null
)
