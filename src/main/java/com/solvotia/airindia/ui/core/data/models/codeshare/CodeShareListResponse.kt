/*
 * Is the outer parsed reply, nested data → codeshareList → items, with every level nullable.
 */
package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName

data class CodeShareListResponse(
    @SerializedName("data") val data: Data?
)
