/*
 * Holds nullable award amount, award code and encrypted points strings, each bound by Gson to its
 * @SerializedName key.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Base(
    @SerializedName("awardsAmount")
    var awardsAmount: String? = null,
    @SerializedName("awardsCode")
    var awardsCode: String? = null,
    @SerializedName("encryptedAwardPoints")
    var encryptedAwardPoints: String? = null
)
