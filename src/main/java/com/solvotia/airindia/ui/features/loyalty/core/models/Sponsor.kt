/*
 * Carries a sponsor's company code and membership ID, both nullable and null by default.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Sponsor(
    var companyCode: String? = null,
    var membershipId: String? = null
)
