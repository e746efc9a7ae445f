package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * A missing list stays null rather than empty, so handle both cases.
 */
data class ResponsePayload(
    @b_2("data")
    val concessionData: List<ConcessionData>? = null
)
