package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName as b_2

/**
 * path is nullable, so a logo object may be present without any path.
 */
data class PartnerAirlineLogo(
    @b_2("path") val path: String?
)
