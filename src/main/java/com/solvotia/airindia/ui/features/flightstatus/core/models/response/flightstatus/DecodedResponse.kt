/*
 * Gson fills these fields from JSON keys, where aud, exp, iat, iss and sub match registered JSON
 * Web Token claim names; every field defaults to null.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * exp and iat are read as Int; all other fields stay text.
 */
data class DecodedResponse(
    @SerializedName("aud")
    var aud: String? = null,
    @SerializedName("exp")
    var exp: Int? = null,
    @SerializedName("grant")
    var grant: String? = null,
    @SerializedName("iat")
    var iat: Int? = null,
    @SerializedName("iss")
    var iss: String? = null,
    @SerializedName("iv")
    var iv: String? = null,
    @SerializedName("sub")
    var sub: String? = null,
    @SerializedName("token")
    var token: String? = null
)
