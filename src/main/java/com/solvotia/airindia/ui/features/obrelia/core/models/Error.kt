/*
 * Gson-mapped error entry carrying a code, the name of the affected field and a message.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("message")
    val message: String? = null,
)
