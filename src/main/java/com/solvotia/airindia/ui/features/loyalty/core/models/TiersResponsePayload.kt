/*
 * Gson target for a reply whose "data" key holds a list of tier models.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class TiersResponsePayload(
    @SerializedName("data")
    val `data`: List<TierModels>
)
