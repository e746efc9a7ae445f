/*
 * Gson response with optional email and phone tokens, an errors list and a hasError flag; every
 * field is nullable, so any may be absent.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName

data class ContactDuplicationResponse(
    @field:SerializedName("emailToken")
    val emailToken: String? = null,
    @field:SerializedName("phoneToken")
    val phoneToken: String? = null,
    @field:SerializedName("errors")
    val errors: List<Error>? = null,
    @field:SerializedName("hasError")
    val hasError: Boolean? = null
)
