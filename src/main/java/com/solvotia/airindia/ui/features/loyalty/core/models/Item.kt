/*
 * Wraps one entry of an items list for Gson parsing.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * A missing jsonObject key leaves the default null.
 */
data class Item (

    @SerializedName("jsonObject") val jsonObject : StarAllianceAirlines? = null
)
