/*
 * Holds a logged-in flag fixed at construction, plus profile fields that stay mutable and default
 * to null until set.
 */
package com.solvotia.airindia.ui.ui

data class LoginState(
    val isLoggedIn: Boolean = false,
    var userNameCode: String? = null,
    var userLastName: String? = null,
    var userPhoneNumber: String? = null,
    var userCountryCallingCode: String? = null,
    var userEmail: String? = null,
    var userMemberShipId: String? = null,
    var userTier: String? = null,
)
