/*
 * Eligibility payload of type, operating carrier and orders; only type is mutable.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class EligibilityRequestData (
    var type: String? = null,
    val operatingCarrier: String? = null,
    val orders : List<OrderSaua>? = null
)
