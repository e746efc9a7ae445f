package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list has no default, so every instance must be given one, possibly empty.
 */
data class TiersResponsePayload(
    @b_2("data")
    val `data`: List<TierModels>
)
