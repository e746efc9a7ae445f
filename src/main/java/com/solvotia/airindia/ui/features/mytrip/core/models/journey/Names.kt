package com.solvotia.airindia.ui.features.mytrip.core.models.journey

/**
 * Unlike the other models here, fields are mutable vars with no SerializedName mapping.
 */
data class Names(
    var nameType: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var title: String? = null,
    var isPreferred: Boolean? = null
)
