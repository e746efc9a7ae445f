/*
 * Gson fills both nullable names from matching JSON keys; Kotlin constructor calls must pass both
 * explicitly.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class PassengerDetail(

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("lastName")
    val lastName: String?
)
