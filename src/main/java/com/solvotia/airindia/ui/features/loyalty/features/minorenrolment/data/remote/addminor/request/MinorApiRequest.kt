package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Fields are private with no getters, so they only matter once serialized.
 */
data class MinorApiRequest(
    @JsonName("payload") private val payload: String?,
    @JsonName("key") private val key: String?,
    @JsonName("iv") private val iv: String?
)
