/*
 * Mutable holder for one passenger's name, title, tier and baggage weights, which can be assigned
 * field by field after construction.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

/**
 * Every field is a nullable var that starts as null.
 */
data class PassengerData(
    var firstName: String? = null,
    var lastName: String? = null,
    var title: String? = null,
    var total: Weight? = null,
    var tier: String? = null,
    var freeAllowance: Weight? = null,
    var additionalBaggage: Weight? = null,
    var loyaltyBenefits: Weight? = null,
    var extraBaggage: Weight? = null
)
