/*
 * Describes one upgrade option: a class code and its list of fare families, both read from
 * same-named keys and nullable.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Upgrade(
    @SerializedName("classCode")
    val classCode: String? = null,
    @SerializedName("fareFamilies")
    val fareFamilies: List<FareFamily>? = null
)
