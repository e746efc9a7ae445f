/*
 * Gson reads the access token here; it stays null if absent.
 */
package com.solvotia.airindia.ui.features.flightschedule.core.models.response.tokenresponse

import com.google.gson.annotations.SerializedName

data class TokenResponse(

    @SerializedName("accessToken")
    var accessToken: String? = null
)
