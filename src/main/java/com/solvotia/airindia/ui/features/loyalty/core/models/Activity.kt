package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/** One entry of the member's activity log, as the landing screen lists it. */
@Serializable
data class Activity(
    val activityDate: String? = null,
    val activityFamily: String? = null,
    val activityValue: String? = null,
    val remarks: String? = null,
    val transactionId: String? = null,
)
