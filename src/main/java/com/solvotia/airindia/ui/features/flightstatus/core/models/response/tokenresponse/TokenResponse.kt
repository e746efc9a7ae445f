/*
 * Gson model reading the accessToken field; null means the response carried none.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("accessToken")
    var accessToken: String? = null
)
