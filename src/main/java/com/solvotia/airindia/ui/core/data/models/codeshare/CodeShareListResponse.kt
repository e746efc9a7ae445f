package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName as b_2

/**
 * data is nullable, so reaching the codeshare items takes three null checks.
 */
data class CodeShareListResponse(
    @b_2("data") val data: Data?
)
