/*
 * Gson model carrying actual, estimated and scheduled times; each stays null when its JSON key is
 * missing.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

data class TimeX(
    @SerializedName("actual")
    var actual: Actual? = null,
    @SerializedName("estimated")
    var estimated: Estimated? = null,
    @SerializedName("scheduled")
    var scheduled: Scheduled? = null
)
