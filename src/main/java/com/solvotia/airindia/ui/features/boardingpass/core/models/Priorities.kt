package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags default to false, so a Priorities built without them reads as no fast track and no
 * TSA PreCheck.
 */
data class Priorities(
    @b_2("boardingGroup") val boardingGroup: String? = null,
    @b_2("isFastTrack") val isFastTrack: Boolean = false,
    @b_2("priorityProgram") val priorityProgram: String? = null,
    @b_2("tsaPreCheck") val tsaPreCheck: Boolean = false,
    @b_2("securityIndicators") val securityIndicators: List<String>? = null
)
