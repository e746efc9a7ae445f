/*
 * Holds the reply to a voucher update: an optional error flag, a nested payload with a success
 * flag and message, and a mutable code read from the "code" key.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

data class UpdateVoucherData(
    val hasError: Boolean? = null,
    val responsePayload: ResponsePayload? = null,
    @SerializedName("code")
    var code: String? = null,
) {
    /**
     * When isSuccess is missing from the input, its default leaves it false.
     */
    @Serializable
    data class ResponsePayload(
        val isSuccess: Boolean = false,
        val message: String? = null
    )
}
