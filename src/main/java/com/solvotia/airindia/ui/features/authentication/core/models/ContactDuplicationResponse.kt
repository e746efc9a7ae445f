package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName as b_2

data class ContactDuplicationResponse(
    @field:b_2("emailToken")
    val emailToken: String? = null,
    @field:b_2("phoneToken")
    val phoneToken: String? = null,
    @field:b_2("errors")
    val errors: List<Error>? = null,
    @field:b_2("hasError")
    val hasError: Boolean? = null
)
