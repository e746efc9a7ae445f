package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null except userRoles, which starts as an empty list, so it is never
 * null by default.
 */
data class UserMetadata(

    @b_2("connection")
    var connection: String? = null,

    @b_2("email")
    var email: String? = null,

    @b_2("family_name")
    var familyName: String? = null,

    @b_2("given_name")
    var givenName: String? = null,

    @b_2("is_activated")
    var isActivated: Boolean? = null,

    @b_2("minor_turned_adult")
    var minorTurnedAdult: Boolean? = null,

    @b_2("source")
    var source: String? = null,

    @b_2("user_claims")
    var userClaims: String? = null,

    @b_2("user_roles")
    var userRoles: ArrayList<String> = ArrayList()
)
