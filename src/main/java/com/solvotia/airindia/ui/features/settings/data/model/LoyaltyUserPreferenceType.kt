/*
 * Enumerates three channel choices: email, SMS and WhatsApp.
 */
package com.solvotia.airindia.ui.features.settings.data.model

enum class LoyaltyUserPreferenceType {
    EMAIL,
    SMS,
    WHATSAPP
}
