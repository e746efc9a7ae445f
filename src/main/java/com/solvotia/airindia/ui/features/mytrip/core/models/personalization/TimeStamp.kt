/*
 * Wraps the JSON "item" object, exposed as timeStampItem and null when it is missing.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName

data class TimeStamp(
    @SerializedName("item")
    val timeStampItem: TimeStampItem? = null
)
