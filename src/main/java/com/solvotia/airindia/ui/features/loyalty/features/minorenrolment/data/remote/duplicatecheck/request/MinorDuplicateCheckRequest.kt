package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.duplicatecheck.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All fields are non-null, so callers must supply both names and the birth date.
 */
data class MinorDuplicateCheckRequest(
    @JsonName("firstName")
    val firstName: String,

    @JsonName("lastName")
    val lastName: String,

    @JsonName("birthDate")
    val birthDate: String,
)
