package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as JsonName

data class FrequentFlyerCards(
    @field:JsonName("airlineCustomerValue")
    var airlineCustomerValue: String? = null,
    @field:JsonName("alliancePriorityCode")
    var alliancePriorityCode: String? = null,
    @field:JsonName("allianceTierLevel")
    var allianceTierLevel: String? = null,
    @field:JsonName("allianceTierLevelName")
    var allianceTierLevelName: String? = null,
    @field:JsonName("cardNumber")
    var cardNumber: String? = null,
    @field:JsonName("companyCode")
    var companyCode: String? = null,
    @field:JsonName("id")
    var id: String? = null,
    @field:JsonName("priorityCode")
    var priorityCode: String? = null,
    @field:JsonName("tierLevel")
    var tierLevel: String? = null,
    @field:JsonName("tierLevelName")
    var tierLevelName: String? = null
)
