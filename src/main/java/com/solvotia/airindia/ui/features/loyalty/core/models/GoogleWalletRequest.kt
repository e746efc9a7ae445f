/*
 * Wraps one required member id, which Gson writes under the JSON key memberID.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class GoogleWalletRequest(
    @SerializedName("memberID") val memberId: String
)
