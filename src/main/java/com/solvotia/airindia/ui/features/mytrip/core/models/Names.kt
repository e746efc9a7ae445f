package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so any may be absent.
 */
data class Names(
    @b_2("firstName") val firstName: String? = null,
    @b_2("lastName") val lastName: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("nameType") val nameType: String? = null
)
