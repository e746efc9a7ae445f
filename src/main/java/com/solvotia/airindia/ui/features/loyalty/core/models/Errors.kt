package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/** One error of a failed PNR look-up. */
data class Errors(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
)

/** The "fields" part of a failed PNR look-up; its content is not read. */
class Field
