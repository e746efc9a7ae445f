package com.solvotia.airindia.ui.features.mytrip.core.models

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as b_2

/**
 * The ID lists default to empty rather than null; details can still be null.
 */
data class FreeCheckedObreLiaItems(
    @b_2("details")
    val details: Details? = Details(),
    @b_2("flightIds")
    val flightIds: ArrayList<String> = arrayListOf(),
    @b_2("travelerIds")
    val travelerIds: ArrayList<String> = arrayListOf(),
)
