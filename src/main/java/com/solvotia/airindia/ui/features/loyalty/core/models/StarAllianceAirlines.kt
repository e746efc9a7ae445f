/*
 * Wraps the list of airlines found under the starAllianceList JSON key, which stays null when no
 * list is given.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class StarAllianceAirlines(
    @SerializedName("starAllianceList")
    val starAllianceList: List<StarAlliance>? = null
)
