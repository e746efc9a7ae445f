package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Keys aud, exp, iat, iss and sub follow JWT claim names; exp and iat are held as Int.
 */
data class DecodedResponse(
    @JsonName("aud")
    var aud: String? = null,
    @JsonName("exp")
    var exp: Int? = null,
    @JsonName("grant")
    var grant: String? = null,
    @JsonName("iat")
    var iat: Int? = null,
    @JsonName("iss")
    var iss: String? = null,
    @JsonName("iv")
    var iv: String? = null,
    @JsonName("sub")
    var sub: String? = null,
    @JsonName("token")
    var token: String? = null
)
