package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName as b_2

/**
 * Kept as a raw string; no date parsing happens in this model.
 */
data class TimeStampItem(
    @b_2("lastModifiedDate")
    val lastModifiedDate: String? = null
)
