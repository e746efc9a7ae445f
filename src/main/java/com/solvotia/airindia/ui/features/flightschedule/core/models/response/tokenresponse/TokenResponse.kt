package com.solvotia.airindia.ui.features.flightschedule.core.models.response.tokenresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Because accessToken defaults to null, an instance can be built without arguments.
 */
data class TokenResponse(

    @b_2("accessToken")
    var accessToken: String? = null
)
