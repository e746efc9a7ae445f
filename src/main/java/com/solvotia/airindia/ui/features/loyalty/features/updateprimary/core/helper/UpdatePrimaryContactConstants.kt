/*
 * Fixed values for the primary-contact update flow, including the support page URL.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.helper

object UpdatePrimaryContactConstants {
    const val INDIA_PHONE_CODE = "+91"
    const val COUNT_DOWN_TIMER_DURATION = 30
    const val REDEMPTION_BLOCKED = "REDEMPTION_BLOCKED"
    private const val COMMON_QUERY_PARAMS = "postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
    private const val CONTACT_US_PARAMS = "in/en/contact-us/customer-support-portal/maharaja-club.html?subcategory=Account%20Query"
    /**
     * Assembled at compile time from the two private parts. The path already carries a query
     * string, so the shared parameters are joined with an ampersand.
     */
    const val CONTACT_SUPPORT_URL = "https://www.airline.example/$CONTACT_US_PARAMS&$COMMON_QUERY_PARAMS"
}
