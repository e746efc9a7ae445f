/*
 * Wraps one required, non-null membership ID, with the same shape as AssociatedMember.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class AwardReceiver(
    val membershipId: String
)
