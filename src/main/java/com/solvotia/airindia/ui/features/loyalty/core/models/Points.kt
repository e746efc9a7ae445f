/*
 * Holds optional earn, burn and upgrade lists, each read by Gson from the same-named JSON key.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Points(
    @SerializedName("earn") val earn: List<Earn>? = null,
    @SerializedName("burn") val burn: List<Burn>? = null,
    @SerializedName("upgrade") val upgrade: List<Upgrade>? = null
)
