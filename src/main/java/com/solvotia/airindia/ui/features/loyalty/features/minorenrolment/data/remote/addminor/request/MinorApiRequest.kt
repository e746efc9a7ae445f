/*
 * Request body for adding a minor. It holds three nullable strings that Gson writes as payload,
 * key and iv.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.addminor.request

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so they can only be set through the constructor.
 */
data class MinorApiRequest(
    @SerializedName("payload") private val payload: String?,
    @SerializedName("key") private val key: String?,
    @SerializedName("iv") private val iv: String?
)
