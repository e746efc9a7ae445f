package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * These fields follow standard JWT claim names; iat and exp hold times as seconds since the epoch.
 */
data class DecodedData(
    @JsonName("user_metadata")
    var userMetadata: UserMetadata? = null,
    @JsonName("iss")
    var iss: String? = null,
    @JsonName("sub")
    var sub: String? = null,
    @JsonName("aud")
    var aud: ArrayList<String>? = null,
    @JsonName("iat")
    var iat: Int? = null,
    @JsonName("exp")
    var exp: Int? = null,
    @JsonName("scope")
    var scope: String? = null,
    @JsonName("azp")
    var azp: String? = null,
    @JsonName("permissions")
    var permissions: ArrayList<String>? = null
)
