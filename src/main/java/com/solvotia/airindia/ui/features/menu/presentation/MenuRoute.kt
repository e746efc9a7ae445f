/*
 * Lists the destinations reachable from the app menu and maps each one to fixed strings. The enum
 * supplies the route values, and a method on it marks which routes use Compose navigation. Two
 * extension functions turn a route into an event name string and an origin label. Callers pick a
 * route and then use these functions to get the matching text, so every constant must stay covered
 * by the event-name mapping.
 */
package com.solvotia.airindia.ui.features.menu.presentation

enum class MenuRoute {
    ABOUT_AIR_INDIA,
    ABOUT_FLYING_RETURNS,
    AIR_INDIA_WEBSITE,
    AIR_SEWA,
    APP_DISCLAIMER,
    BAGGAGE_GUIDELINES,
    BOARDING_PASSES,
    EXCLUSIVE_DEALS,
    CONTACT_US,
    FAQS,
    FLIGHT_SCHEDULE,
    TERMS_AND_CONDITIONS,
    MENU,
    HOME,
    TRACK_YOUR_BAGS,
    LOUNGE_FINDER,
    PREPARE_TO_TRAVEL,
    PRESS_RELEASE,
    SETTINGS,
    REFUND_INFORMATION,
    STAR_ALLIANCE,
    MENU_FOOD_AND_BEVERAGES,
    WHATS_ON_MY_AI_IFE,
    BAGGAGE_ALLOWANCE,
    CHECK_IN,
    BAGGAGE_TRACKER,
    GIFT_CARD,
    SElF_SERVICE_REACCOMMODATION,
    CUSTOMER_SUPPORT_PORTAL,
    FLIGHT_DISRUPTION_STATEMENT,
    MANAGE_BOOKING;

    /**
     * Only MANAGE_BOOKING returns true; every other constant, including MENU and HOME, yields
     * false.
     */
    fun isComposeNavigation(): Boolean {
        return when (this) {
            MANAGE_BOOKING -> true
            else -> false
        }
    }
}

/**
 * The when has no else branch, so adding a constant to MenuRoute stops compilation until a string
 * is added here. Some strings differ from the constant names. For example, PRESS_RELEASE gives
 * "Menu - Newsroom" and TRACK_YOUR_BAGS gives "Menu - Lost or Damaged Baggage". MENU alone gives
 * "Menu" with no suffix.
 */
fun MenuRoute.getAEMEventName(): String {
    return when (this) {
        MenuRoute.ABOUT_AIR_INDIA -> "Menu - About Air India"
        MenuRoute.ABOUT_FLYING_RETURNS -> "Menu - About Maharaja Club"
        MenuRoute.AIR_INDIA_WEBSITE -> "Menu - Air India Website"
        MenuRoute.AIR_SEWA -> "Menu - Air Sewa"
        MenuRoute.APP_DISCLAIMER -> "Menu - App Disclaimer"
        MenuRoute.BAGGAGE_GUIDELINES -> "Menu - Baggage Guidelines"
        MenuRoute.BOARDING_PASSES -> "Menu - Boarding Passes"
        MenuRoute.CONTACT_US -> "Menu - Contact Us"
        MenuRoute.EXCLUSIVE_DEALS -> "Menu - Exclusive Deals"
        MenuRoute.FAQS -> "Menu - FAQs"
        MenuRoute.FLIGHT_SCHEDULE -> "Menu - Flight Schedule"
        MenuRoute.HOME -> "Menu - Home"
        MenuRoute.LOUNGE_FINDER -> "Menu - Lounge Finder"
        MenuRoute.MENU -> "Menu"
        MenuRoute.PREPARE_TO_TRAVEL -> "Menu - Prepare To Travel"
        MenuRoute.PRESS_RELEASE -> "Menu - Newsroom"
        MenuRoute.REFUND_INFORMATION -> "Menu - Refund Information"
        MenuRoute.SETTINGS -> "Menu - Settings"
        MenuRoute.STAR_ALLIANCE -> "Menu - Star Alliance"
        MenuRoute.TERMS_AND_CONDITIONS -> "Menu - Terms and Conditions"
        MenuRoute.TRACK_YOUR_BAGS -> "Menu - Lost or Damaged Baggage"
        MenuRoute.MENU_FOOD_AND_BEVERAGES -> "Menu - Food and Beverages"
        MenuRoute.WHATS_ON_MY_AI_IFE -> "Menu - Whats on my AI IFE"
        MenuRoute.BAGGAGE_ALLOWANCE -> "Menu - Baggage Allowance"
        MenuRoute.CHECK_IN -> "Menu - Check In"
        MenuRoute.BAGGAGE_TRACKER -> "Menu - Baggage Tracker"
        MenuRoute.MANAGE_BOOKING -> "Menu - Manage Booking"
        MenuRoute.GIFT_CARD -> "Menu - Gift Cards"
        MenuRoute.SElF_SERVICE_REACCOMMODATION -> "Menu - Self Reaccommodation"
        MenuRoute.CUSTOMER_SUPPORT_PORTAL -> "Menu - Customer Support Portal"
        MenuRoute.FLIGHT_DISRUPTION_STATEMENT -> "Menu - Disruption Statement"
    }
}

/**
 * Only WHATS_ON_MY_AI_IFE, CHECK_IN and GIFT_CARD get "Hamburger Menu"; every other route returns
 * an empty string.
 */
fun MenuRoute.getAEMOriginName(): String {
    return when (this) {
        MenuRoute.WHATS_ON_MY_AI_IFE, MenuRoute.CHECK_IN, MenuRoute.GIFT_CARD -> "Hamburger Menu"
        else -> ""
    }
}
