/*
 * Bundles an Award with its operation type and expiry settings; expiryPeriod is a Long.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Awards(

    val award: Award,
    val awardOperationType: String,
    val expiryPeriod: Long,
    val expiryRollUp: String,
    val expiryMode: String

)
