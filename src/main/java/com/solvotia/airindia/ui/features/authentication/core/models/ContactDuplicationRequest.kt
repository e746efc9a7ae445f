/*
 * Gson request model in which every field is nullable and defaults to null, so callers set only
 * the fields they need.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName

data class ContactDuplicationRequest(
    @field:SerializedName("email")
    val email: String? = null,
    @field:SerializedName("phone")
    val phone: String? = null,
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("value")
    val value: String? = null
)
