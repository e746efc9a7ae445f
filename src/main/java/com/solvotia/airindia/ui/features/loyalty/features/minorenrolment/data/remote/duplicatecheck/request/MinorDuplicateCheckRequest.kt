/*
 * Body of the minor duplicate check. Gson sends the name and birth date as firstName, lastName and
 * birthDate.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.duplicatecheck.request

import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null strings, and nothing here checks the date's format.
 */
data class MinorDuplicateCheckRequest(
    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("birthDate")
    val birthDate: String,
)
