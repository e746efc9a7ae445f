/*
 * Holds a frequent-flyer card's details; every field is a nullable var defaulting to null.
 */
package com.solvotia.airindia.ui.core.data.models

data class FrequentFlyerCard(
    var cardNumber: String? = null,
    var companyCode: String? = null,
    var tierLevel: String? = null,
    var tierLevelName: String? = null
)
