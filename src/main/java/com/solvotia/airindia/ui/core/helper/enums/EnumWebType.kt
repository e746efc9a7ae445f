/*
 * Enumerates web content types, one constant per page or service, such as booking, check-in,
 * flight status and FAQs; ordinals follow declaration order.
 */
package com.solvotia.airindia.ui.core.helper.enums

enum class EnumWebType {
    BOOK_FLIGHT,
    CHECK_IN,
    FLIGHT_STATUS,
    FLIGHT_SCHEDULE,
    PROFILE,
    ADD_TRIP,
    TRACK_DELAYED_BAGGAGE,
    NEWS,
    TRAVEL_INFORMATION,
    BAGGAGE_DETAILS,
    ABOUT_AIRINDIA,
    FAQS,
    TERMS_AND_CONDITION,
    AIRSEWA,
    DISCLAIMER,
    PREPARE_YOUR_TRAVEL,
    CONCESSIONARY_FARE,
    REFUND_INFORMATION,
    ABOUT_FLYING_RETURNS,
    PROMOTIONS,
    HELP_AND_FEEDBACK,
    STAR_ALLIANCE
}
