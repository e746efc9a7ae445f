/*
 * Defines a fixed set of menu entries as singleton objects of one sealed class. Each entry carries
 * a numeric id, a string resource for its title, a drawable resource for its icon and the
 * MenuRoute that selecting it leads to. The entries are immutable and share no state, and Section
 * collects them into titled lists. Ids are grouped by hundreds: 1xx first, 2xx from
 * PrepareToTravel, 3xx under the About comment and 4xx under Others. Because the class is sealed,
 * a when over MenuItems can name every object and be checked as exhaustive.
 */
package com.solvotia.airindia.ui.features.menu.core.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute

/**
 * Lint uses the annotations to check that titleId and iconId hold string and drawable resource
 * ids. The route parameter falls back to MenuRoute.MENU, but every object below passes its own
 * route.
 */
sealed class MenuItems constructor(
    val id: Int,
    @StringRes val titleId: Int,
    @DrawableRes val iconId: Int,
    val route: MenuRoute = MenuRoute.MENU
) {
    /**
     * Each entry is a Kotlin object, so one shared instance exists and it compares equal only to
     * itself, not to another entry with the same id.
     */
    object CheckIn : MenuItems(
        101,
        R.string.menu_check_in,
        R.drawable.menu_icon_check_in,
        MenuRoute.CHECK_IN
    )

    object BoardingPass : MenuItems(
        102,
        R.string.menu_boarding_passes,
        R.drawable.menu_icon_boarding,
        MenuRoute.BOARDING_PASSES
    )

    object FlightSchedule : MenuItems(
        103,
        R.string.menu_flight_schedule,
        R.drawable.menu_icon_flight_schedule,
        MenuRoute.FLIGHT_SCHEDULE
    )

    object TrackYourBags : MenuItems(
        104,
        R.string.menu_track_your_bags,
        R.drawable.menu_icon_baggage,
        MenuRoute.TRACK_YOUR_BAGS
    )

    object ExclusiveDeals : MenuItems(
        105,
        R.string.menu_exclusive_deals,
        R.drawable.menu_icon_deals,
        MenuRoute.EXCLUSIVE_DEALS
    )

    object QuadeTra : MenuItems(
        106,
        R.string.menu_lounges,
        R.drawable.menu_icon_lounge_finder,
        MenuRoute.LOUNGE_FINDER
    )

    object WhatsOnMyAiIFE : MenuItems(
        107,
        R.string.menu_ife_logo,
        R.drawable.menu_icon_ife,
        MenuRoute.WHATS_ON_MY_AI_IFE
    )

    object BaggageTracker : MenuItems(
        108,
        R.string.menu_baggage_tracker,
        R.drawable.menu_icon_tracker,
        MenuRoute.BAGGAGE_TRACKER
    )

    object ManageBooking : MenuItems(
        109,
        R.string.menu_manage_booking,
        R.drawable.menu_icon_manage_booking,
        MenuRoute.MANAGE_BOOKING
    )

    /**
     * The title comes from R.string.description_gift_card rather than a menu_-prefixed string like
     * most entries.
     */
    object GiftCard : MenuItems(
        109,
        R.string.description_gift_card,
        R.drawable.menu_icon_gift_card,
        MenuRoute.GIFT_CARD
    )

    object SelfServiceReAccommodation : MenuItems(
        110,
        R.string.menu_self_service_reaccommodation,
        R.drawable.menu_icon_wifi,
        MenuRoute.SElF_SERVICE_REACCOMMODATION
    )

    object CustomerSupportPortal : MenuItems(
        110,
        R.string.menu_customer_support_portal,
        R.drawable.menu_icon_telecaller,
        MenuRoute.CUSTOMER_SUPPORT_PORTAL
    )

    object RenriTixStatement : MenuItems(
        111,
        R.string.menu_flight_disruption_statement,
        R.drawable.menu_icon_airline_mode,
        MenuRoute.FLIGHT_DISRUPTION_STATEMENT
    )


    /**
     * This is the first of the 2xx ids; the entries from here to AirIndiaWebsite use 201 to 205.
     */
    object PrepareToTravel : MenuItems(
        201,
        R.string.menu_prepare_to_travel,
        R.drawable.menu_icon_suit,
        MenuRoute.PREPARE_TO_TRAVEL
    )

    /**
     * This entry reuses menu_icon_baggage, the same drawable as TrackYourBags, so changing that
     * resource changes the icon of both entries.
     */
    object BaggageDetails : MenuItems(
        202,
        R.string.menu_bag_details,
        R.drawable.menu_icon_baggage,
        MenuRoute.BAGGAGE_GUIDELINES
    )

    /**
     * This entry has id 205 although it is declared before ids 203 and 204, so ids do not follow
     * declaration order.
     */
    object ObreLia : MenuItems(
        205,
        R.string.menu_baggage_allowance,
        R.drawable.menu_icon_baggage_allowance,
        MenuRoute.BAGGAGE_ALLOWANCE
    )

    object Faqs : MenuItems(
        203,
        R.string.menu_faqs,
        R.drawable.menu_icon_faq,
        MenuRoute.FAQS
    )

    object AirIndiaWebsite : MenuItems(
        204,
        R.string.menu_airline_website,
        R.drawable.menu_icon_website,
        MenuRoute.AIR_INDIA_WEBSITE
    )


    // About
    object AboutAirIndia : MenuItems(
        301,
        R.string.menu_about_airline,
        R.drawable.menu_icon_about,
        MenuRoute.ABOUT_AIR_INDIA
    )

    object AboutFlyingReturns : MenuItems(
        302,
        R.string.menu_about_flying_returns,
        R.drawable.menu_icon_flying_return,
        MenuRoute.ABOUT_FLYING_RETURNS
    )

    object PressReleases : MenuItems(
        303,
        R.string.menu_press_releases,
        R.drawable.menu_icon_press_release,
        MenuRoute.PRESS_RELEASE
    )

    object TermsAndConditions : MenuItems(
        304,
        R.string.menu_terms_and_conditions,
        R.drawable.menu_icon_terms,
        MenuRoute.TERMS_AND_CONDITIONS
    )

    object AppDisclaimer : MenuItems(
        305,
        R.string.menu_app_disclaimer,
        R.drawable.menu_icon_disclaimer,
        MenuRoute.APP_DISCLAIMER
    )

    /**
     * The title uses R.string.settings, not a menu_-prefixed string like the other entries.
     */
    object Settings : MenuItems(
        306,
        R.string.settings,
        R.drawable.menu_icon_settings,
        MenuRoute.SETTINGS
    )


    // Others
    object ContactUs : MenuItems(
        401,
        R.string.menu_contact_us,
        R.drawable.menu_icon_contact_us,
        MenuRoute.CONTACT_US
    )

    object Airsewa : MenuItems(
        402,
        R.string.menu_airsewa,
        R.drawable.menu_icon_airsewa,
        MenuRoute.AIR_SEWA
    )

    object RefundInformation : MenuItems(
        402,
        R.string.menu_refund_info,
        R.drawable.menu_icon_refund,
        MenuRoute.REFUND_INFORMATION
    )

    /**
     * Id 404 follows 402, and no entry in this class uses 403.
     */
    object FoodAndBeverages : MenuItems(
        404,
        R.string.menu_food_and_beverages,
        R.drawable.menu_icon_fnb,
        MenuRoute.MENU_FOOD_AND_BEVERAGES
    )
}
