/*
 * Holds JWT-style claims whose JSON keys iss, sub, aud, iat, exp, scope, azp, permissions and
 * user_metadata Gson maps onto mutable nullable fields. Claims missing from the input stay null.
 */
package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

data class DecodedData(
    @SerializedName("user_metadata")
    var userMetadata: UserMetadata? = null,
    @SerializedName("iss")
    var iss: String? = null,
    @SerializedName("sub")
    var sub: String? = null,
    @SerializedName("aud")
    var aud: ArrayList<String>? = null,
    @SerializedName("iat")
    var iat: Int? = null,
    @SerializedName("exp")
    var exp: Int? = null,
    @SerializedName("scope")
    var scope: String? = null,
    @SerializedName("azp")
    var azp: String? = null,
    @SerializedName("permissions")
    var permissions: ArrayList<String>? = null
)
