/*
 * Is one element of CodeSharingRequest's expressions list, serialized as an object with a single
 * "value" string.
 */
package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName

data class Expression(
    @SerializedName("value") val value: String
)
