/*
 * Holds one frequent-flyer card record that Gson reads from JSON, each annotated field matching a
 * key of the same name.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, so a key missing from the JSON leaves
 * its field null and the class can be created with no arguments.
 */
data class FrequentFlyerCards(
    @field:SerializedName("airlineCustomerValue")
    var airlineCustomerValue: String? = null,
    @field:SerializedName("alliancePriorityCode")
    var alliancePriorityCode: String? = null,
    @field:SerializedName("allianceTierLevel")
    var allianceTierLevel: String? = null,
    @field:SerializedName("allianceTierLevelName")
    var allianceTierLevelName: String? = null,
    @field:SerializedName("cardNumber")
    var cardNumber: String? = null,
    @field:SerializedName("companyCode")
    var companyCode: String? = null,
    @field:SerializedName("id")
    var id: String? = null,
    @field:SerializedName("priorityCode")
    var priorityCode: String? = null,
    @field:SerializedName("tierLevel")
    var tierLevel: String? = null,
    @field:SerializedName("tierLevelName")
    var tierLevelName: String? = null
)
