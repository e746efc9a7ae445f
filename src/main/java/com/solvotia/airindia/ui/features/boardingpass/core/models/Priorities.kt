/*
 * Holds boarding priority details mapped by Gson from JSON keys matching each property name.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a boarding group or security indicator list may be null.
 */
data class Priorities(
    @SerializedName("boardingGroup") val boardingGroup: String? = null,
    @SerializedName("isFastTrack") val isFastTrack: Boolean = false,
    @SerializedName("priorityProgram") val priorityProgram: String? = null,
    @SerializedName("tsaPreCheck") val tsaPreCheck: Boolean = false,
    @SerializedName("securityIndicators") val securityIndicators: List<String>? = null
)
