/*
 * Gson model for an error body with a nullable code, field and message, plus an errors list of
 * Errors that defaults to empty.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class ContactDuplicationErrorBody(
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("field")
    val field: String? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("errors")
    var errors: ArrayList<Errors> = arrayListOf()
)
