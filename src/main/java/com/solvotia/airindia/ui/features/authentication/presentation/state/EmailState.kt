/*
 * Holds the typed email, its error code, a loading flag and an optional token.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

data class EmailState(
    var email:String = "",
    var emailError:Int? = null,
    var loading: Boolean = false,
    var emailToken:String? = null
)
