package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName as b_2

/**
 * Item may be null; check it before reading lastModifiedDate.
 */
data class TimeStamp(
    @b_2("item")
    val timeStampItem: TimeStampItem? = null
)
