/*
 * Same three Gson-mapped nullable strings as Error, but declared as var, so they can be reassigned
 * after creation.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("field")
    var field: String? = null,
    @SerializedName("message")
    var message: String? = null
)
