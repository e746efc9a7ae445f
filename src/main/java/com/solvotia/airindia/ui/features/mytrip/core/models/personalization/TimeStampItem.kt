/*
 * Keeps "lastModifiedDate" as the raw string without parsing it, and leaves it null when the key
 * is absent.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName

data class TimeStampItem(
    @SerializedName("lastModifiedDate")
    val lastModifiedDate: String? = null
)
