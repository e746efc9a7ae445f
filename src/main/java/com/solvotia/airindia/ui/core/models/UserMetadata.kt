/*
 * Holds user profile fields parsed from JSON, with each snake_case key mapped to its property
 * through SerializedName.
 */
package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; keys missing from the
 * JSON leave their fields null and leave userRoles as an empty list.
 */
data class UserMetadata(

    @SerializedName("connection")
    var connection: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("family_name")
    var familyName: String? = null,

    @SerializedName("given_name")
    var givenName: String? = null,

    @SerializedName("is_activated")
    var isActivated: Boolean? = null,

    @SerializedName("minor_turned_adult")
    var minorTurnedAdult: Boolean? = null,

    @SerializedName("source")
    var source: String? = null,

    @SerializedName("user_claims")
    var userClaims: String? = null,

    @SerializedName("user_roles")
    var userRoles: ArrayList<String> = ArrayList()
)
