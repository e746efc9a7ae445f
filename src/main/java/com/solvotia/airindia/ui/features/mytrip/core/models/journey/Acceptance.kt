package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * Represents the acceptance status for a journey.
 *
 * @property accepted Indicates whether the journey has been accepted.
 * @property eligibleForVoluntaryDeniedBoarding Indicates if the journey is eligible for Voluntary Denied Boarding.
 * @property partial Indicates if the acceptance is partial.
 * @property voluntaryDeniedBoarding Indicates voluntary denied boarding for this journey.
 * @property checkedInJourneyElements An optional list of [CheckedInJourneyElements] that have been checked in.
 * @property notCheckedInJourneyElements An optional list of [CheckedInJourneyElements] that have not yet been
 * checked in.
 */
data class Acceptance(

    @SerializedName("accepted")
    val accepted: Boolean = false,

    @SerializedName("eligibleForVoluntaryDeniedBoarding")
    val eligibleForVoluntaryDeniedBoarding: Boolean = false,

    @SerializedName("partial")
    val partial: Boolean = false,

    @SerializedName("voluntaryDeniedBoarding")
    val voluntaryDeniedBoarding: Boolean = false,

    @SerializedName("checkedInJourneyElements")
    val checkedInJourneyElements: ArrayList<CheckedInJourneyElements>? = null,

    @SerializedName("notCheckedInJourneyElements")
    val notCheckedInJourneyElements: ArrayList<CheckedInJourneyElements>? = null
)
