package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the sibling models, responsePayload is non-null with no default and must always be
 * supplied.
 */
data class TierLevels(
    @b_2("responsePayload")
    val responsePayload: TiersResponsePayload
)
