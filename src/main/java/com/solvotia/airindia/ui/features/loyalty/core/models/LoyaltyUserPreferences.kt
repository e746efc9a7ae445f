/*
 * Consent summary for one member with three channel flags; it has no defaults, so every field must
 * be supplied.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class LoyaltyUserPreferences(
    val membershipId: String,
    val whatsappConsent: Boolean,
    val emailConsent: Boolean,
    val smsConsent: Boolean,
    val encryptedMembershipId: String
)
