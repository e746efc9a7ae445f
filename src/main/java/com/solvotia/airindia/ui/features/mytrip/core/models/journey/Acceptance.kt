package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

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

    @b_2("accepted")
    val accepted: Boolean = false,

    @b_2("eligibleForVoluntaryDeniedBoarding")
    val eligibleForVoluntaryDeniedBoarding: Boolean = false,

    @b_2("partial")
    val partial: Boolean = false,

    @b_2("voluntaryDeniedBoarding")
    val voluntaryDeniedBoarding: Boolean = false,

    @b_2("checkedInJourneyElements")
    val checkedInJourneyElements: ArrayList<CheckedInJourneyElements>? = null,

    @b_2("notCheckedInJourneyElements")
    val notCheckedInJourneyElements: ArrayList<CheckedInJourneyElements>? = null
)
