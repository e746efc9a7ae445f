/*
 * Lists the loyalty feature's navigation destinations as enum constants: the main loyalty screens,
 * buying and calculating points, vouchers and seat upgrades, and a profile menu group.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion

enum class LoyaltyRoute {
    LANDING_SCREEN,
    LOYALTY,
    WEB_VIEW,
    HOME,
    LOYALTY_HOME,
    PROFILE,
    PARTNERS,
    PARTNERS_DETAILS,
    MY_ACTIVITIES,
    TIER_BENEFITS,
    CLAIM_HISTORY,
    CLAIM_POINTS,
    CLAIM_POINTS_DETAILS,
    BOOK_FLIGHT,
    EXTERNAL_WEBVIEW,
    BUY_POINTS,
    BILLDESK_VIEW,
    BUY_POINTS_SUCCESS,
    WHATS_NEW_DETAILS,
    VIDEOPLAYER,
    VOUCHERS,
    SEAT_UPGRADE,
    SEAT_ZERO_POINTS,
    TIER_COMPARISON,
    POINTS_CALCULATOR_FORM,
    POINTS_CALCULATOR_DETAILS,
    BOOK_FLIGHT_FROM_POINTS,
    TIER_ERROR,
    FAMILY_POOL,

    /**
     * Declaration order sets each ordinal, so inserting a constant shifts the ordinals of all
     * constants after it.
     */
    PROFILE_MENU,
    PERSONAL_DETAILS,
    PREFERENCES,
    NOMINEE,
    UPDATE_EMAIL_MOBILE,
}
