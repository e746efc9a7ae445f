/*
 * Central store of compile-time values shared across the app: input length limits, intent and
 * bundle keys, HTTP header and query names, web paths, date patterns, refresh intervals, timeouts
 * and status strings. The object has no methods and no logic. Every member except
 * SUPPORTED_DOCUMENT_TYPES is a const val, so the compiler copies the value into each place that
 * reads it. A changed value reaches only code that is recompiled against it.
 */
package com.solvotia.airindia.ui.core.helper

/**
 * Reading a const member does not initialise the object; only touching SUPPORTED_DOCUMENT_TYPES
 * builds its one runtime value.
 */
object AIConstants {
    const val EMAIL_KEY = "Email"
    const val PHONE_KEY = "Phone"
    /**
     * Holds only the header name under which a request sends a subscription key; no key value is
     * kept here.
     */
    const val HEADER_KEY = "Ocp-Apim-Subscription-Key"
    /**
     * Lengths are character counts: flight, PNR, OTP and bag tag name a single length, names have
     * a minimum of 2, and tickets have both a lower bound of 13 and an upper bound of 15.
     */
    const val VALID_FLIGHT_LENGTH = 3
    const val VALID_PNR_LENGTH = 6
    const val VALID_TICKET_MAX_LENGTH = 15
    const val VALID_TICKET_MIN_LENGTH = 13
    const val VALID_OTP_LENGTH = 6
    const val VALID_NAME_MIN_LENGTH = 2
    const val VALID_BAG_TAG_LENGTH = 10
    /**
     * Both carrier constants hold the same two-letter string, so a comparison against either gives
     * the same result.
     */
    const val AI_CARRIER_CODE = "AI"
    const val CARRIER_CODE = "AI"
    const val DEFAULT_COUNTRY = "IN"

    const val BOARDING_PASS_FILE_NAME = "AIR_INDIA_BOARDING_PASS.pdf"

    const val KEY_ADULT = "ad"
    const val KEY_CHILD = "ch"
    const val KEY_INFANT = "in"
    const val KEY_TRAVEL_TYPE = "tr"

    const val CLICK_URL = "clickUrl"
    const val DELIVERY_ID = "_dId"
    const val MESSAGE_ID = "_mId"
    const val TRIP_DELETED = "TRIP DELETED"

    const val EMPTY_SINGLE_SPACE = " "
    const val NEXT_LINE = "\n"

    const val VERSION_KEY = "version"

    const val URL = "url"
    const val TYPE = "type"

    const val PROVIDER_EXTENSION = ".provider"

    /**
     * Each is already a key=value pair, so it can go straight after a ? or & in a query string
     * with no extra encoding.
     */
    const val PLATFORM_DETAIL = "platform=android"
    const val DEVICE_TYPE = "deviceType=Android"
    const val ANDROID_KEY = "android"
    const val APP_NAME_HEADER = "MOBILE"

    const val PACKAGE = "package"
    /**
     * Worked values: 14 × 24 × 60 × 60 = 1,209,600 seconds, two days = 172,800 seconds, one day =
     * 1,440 minutes and three hours = 180 minutes; THIRTY_MINUTES carries its unit only in its
     * name.
     */
    const val FOURTEEN_DAYS_IN_SECONDS = 14 * 24 * 60 * 60
    const val TWO_DAYS_IN_SECONDS = 2 * 24 * 60 * 60
    const val ONE_DAY_IN_MINUTES = 24 * 60
    const val THREE_HOURS_IN_MINUTES = 3 * 60
    const val THIRTY_MINUTES = 30
    /**
     * The L suffix makes these Long; no unit is fixed here, so the unit is set wherever they are
     * passed.
     */
    const val READ_TIMEOUT = 5L
    const val WRITE_TIMEOUT = 5L
    const val CONNECT_TIMEOUT = 20L

    const val BOARDING_PASS_ACTION = "BOARDING_PASSES_TAB_LIST"
    const val CHECKED_IN_ACTION = "CHECKED_IN_TRAVELER_LIST"
    const val LOYALTY_SIGN_IN_ACTION = "LOYALTY_SIGNIN_ACTION"
    const val SUCCESS_PAYMENT_ACTION_FROMQR = "Success_payment_action_from_qr"
    const val CANCEL_PAYMENT_ACTION = "CANCEL_PAYMENT_ACTION"
    const val EARN_POINT_PAYMENT_ACTION = "EARN_POINT_PAYMENT_ACTION"

    const val ACTION = "action"
    /**
     * KEY_ACTION is defined from ACTION, so both inline the same "action" text and cannot drift
     * apart.
     */
    const val KEY_ACTION = ACTION
    const val GET_IMAGE_BY_AIRPORT_CODE = "getImageByAirportCode"
    /**
     * These intervals are bare integers with no unit attached, so the code that compares elapsed
     * time against them decides whether 4, 24 or 48 means hours or something else.
     */
    const val BAGGAGE_ALLOWANCE_API_SYNC_INTERVAL = 4
    const val CABIN_API_SYNC_INTERVAL = 4
    const val CONCESSION_API_SYNC_INTERVAL = 4
    const val ORIGIN_BASED_DESTINATIONS_API_SYNC_INTERVAL = 4
    const val ORIGIN_BASED_DESTINATIONS_API_VERSION = "v1"
    const val WIFI_ENABLED_AIRCRAFTS_SYNC_INTERVAL = 24
    const val TRIP_PERSONALISATION_API_SYNC_INTERVAL = 24
    const val CLAIM_POINTS_AIRLINE_API_SYNC_INTERVAL = 48


    const val APP_NAME = "appName"
    const val LOCALE = "locale"
    const val NO_KEY = "no"
    const val YES_KEY = "yes"
    const val N_A = "N/A"
    const val ZERO = 0


    /**
     * Arrays cannot be const, so this is an ordinary val holding four MIME types (PDF, JPEG, PNG,
     * DOCX); its elements stay writable through the reference.
     */
    val SUPPORTED_DOCUMENT_TYPES = arrayOf(
        "application/pdf", // PDF
        "image/jpeg", // JPG and JPEG
        "image/png", // PNG
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document" // DOCX
    )

    const val ALL_MIME_TYPES = "*/*"
    const val PDF_MIME_TYPE = "application/pdf"
    const val MIME_TYPE_IMAGE = "image/jpeg"
    const val PDF_FILE_EXTENSION = ".pdf"

    // Bundled JSON asset files
    const val AIRPORT_JSON = "airport_data.json"
    /**
     * Only file names are stored here, with no directory part.
     */
    const val COUNTRY_JSON = "country.json"
    const val CLASS_TYPE_JSON = "class_type.json"
    const val CLAIM_POINTS_AIRLINE_JSON = "claim_point_airline_list.json"
    const val STAR_ALLIANCE_AIRPORTS_JSON = "star_alliance_airports.json"
    const val WIFI_ENABLED_AIR_CRAFTS = "wifi_enabled_air_crafts.json"

    const val KEY_PAGE_TRIP_DATA = "pageTripData"
    const val KEY_BOARDING_PASSES = "boardingPasses"
    const val KEY_BOARDING_PASSES_TAB_LIST = "boardingPassesTabList"
    const val KEY_LOYALTY_REDIRECT = "/in/en/redirect"

    const val KEY_LOYALTY_SIGN_IN = "/in/en/sign-in"
    /**
     * The prefix ends in "//" and every KEY_*_PATH starts with "/", so prefix + host + path forms
     * a full https URL with no extra separator.
     */
    const val KEY_HOST_PREFIX = "https://"
    const val KEY_HOME_PATH = "/in/en/manage/deep-linking.html"
    const val KEY_SEARCH_FLIGHT_PATH = "/in/en/book/search-flights.html"
    const val KEY_CHECK_IN_PATH = "/in/en/manage/web-checkin.html"
    const val KEY_ADD_TRIP_PATH = "/in/en/manage/booking.html"
    const val KEY_LOYALTY_SIGN_UP = "/in/en/maharaja-club/sign-up"
    const val KEY_LOYALTY_PARTNERS_PATH = "/in/en/maharaja-club/partner-offers.html"
    const val KEY_LAUNCH_FINDER_PATH = "/in/en/experience/airport/lounge-finder.html"
    const val KEY_LOYALTY_SIGN_UP_VERIFICATION ="/in/en/maharaja-club/enrol"
    const val KEY_BOOK_FLIGHT_CAMPAIGN_PATH = "/in/en/ai-campaign-booking.html"
    const val KEY_NAMASTE_WORLD_SALE_PATH = "/in/en/book/exclusive-deals/namaste-world-sale.html"
    /**
     * Names the query parameter that carries the sign-up verification value, not the value itself.
     */
    const val KEY_LOYALTY_SIGN_UP_VERIFICATION_QUERY_PARAMETER = "ticket"
    const val KEY_DATA = "data"
    const val WHATS_NEW_SCREEN_FEATURE_ENABLED = true
    const val AIR_INDIA_HOST = "airline.example"
    /**
     * Unlike the KEY_*_PATH values, this has no leading slash and already holds its own query
     * string, so joining it to a host needs a "/" and no further "?".
     */
    const val CHAT_BOT_URL = "content/air-india/in/en/ai-chatbot-mobile.html?aiGMode=mobile&aiGAutoOpen=true"

    const val GET_WHATS_NEW_IN_MOBILE_APP = "getWhatsNewInMobileApp"
    const val USER_AGENT_DEVICE_TYPE = "App/AI_Android"

    const val HOME = "home"
    const val MY_TRIP = "my_trip"
    const val CHECK_IN = "check_in"
    const val LOUNGE_FINDER = "lounge_finder"
    const val BOOK_FLIGHT = "book_flight"
    const val DINING_EXPERIENCE = "dining_experience"
    const val WEB_VIEW = "web_view"
    const val FLIGHT_SCHEDULE = "flight_schedule"
    const val ON_BOARDING = "on_boarding"

    const val LOYALTY_PARTNERS = "loyalty_partners"

    const val KEY_BOOK_FLIGHT_ORIGIN = "or"
    const val KEY_BOOK_FLIGHT_DESTINATION = "de"
    const val KEY_BOOK_FLIGHT_ON = "on"
    const val KEY_BOOK_FLIGHT_CABIN_CLASS = "cc"
    const val KEY_RETURN_DATE = "re"
    const val MODE = "mod"
    const val KEY_DINING_EXPERIENCE_PATH = "/in/en/experience/in-air/whats-on-my-ai/dining-experience.html"
    const val AIRPORT_API_SYNC_INTERVAL = 4

    /**
     * The pattern packs 4 + 2 + 2 + 2 + 2 + 2 = 14 digits with no separators, using HH for the
     * 24-hour clock.
     */
    const val DATE_TIMESTAMP_FORMAT = "yyyyMMddHHmmss"
    /**
     * An unquoted Z formats a numeric offset such as +0530; the next pattern quotes 'Z' as a
     * literal letter, so with that one the formatter's own time zone decides the offset.
     */
    const val DATE_TIMESTAMP_FORMAT_WITH_YYYY_MM_dd_T_HH_MM_ssZ = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val DATE_TIMESTAMP_FORMAT_YYYY_MM_DD_T_HH_MM_HYPEN_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val DATE_YYYY_MM_DD_FORMAT_YYYY_MM_DD_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * SSS adds milliseconds, and no zone is written or parsed.
     */
    const val DATE_TIMESTAMP_WITH_HYPHEN_AND_T = "yyyy-MM-dd'T'HH:mm:ss.SSS"

    const val X_COUNTRY = "X-Country"
    const val PAGE_HEADER_DATA = "PAGE_HEADER_DATA"
    const val PAGE_TRIP_DATA = "PAGE_TRIP_DATA"
    const val PNR = "pnr"
    const val LASTNAME = "lastName"
    const val PNR_NUMBER = "baggageTrackingPnrSelection"
    const val BAG_TAG_NUMBER = "baggageTrackingBagTagNumber"
    const val PAGE_HEADER = "pageHeader"
    const val AF_UNINSTALL_TRACKING = "af-uinstall-tracking"
    const val UTM_PARAMETER = "utmParameter"

    const val REFX_PROFILE_DATA = "REFX_PROFILE_DATA"

    const val DATE_TIMESTAMP_FORMAT_WITH_HYPHEN = "yyyy-MM-dd HH:mm:ss"
    /**
     * Here yy keeps only two year digits, so the century is lost when formatting.
     */
    const val DATE_TIMESTAMP_FORMAT_HH_MM_SS_DD_MM_YY = "HH:mm:ss dd/MM/yy"
    const val DATE_TIMESTAMP_FORMAT_YYYY_MM_DD = "yyyyMMdd"
    /**
     * MMM and EEEE produce month and weekday names in the formatter's locale, so the output text
     * changes with that locale.
     */
    const val DATE_TIMESTAMP_FORMAT_DD_MMM_COMMA_YYYY = "dd MMM, yyyy"
    const val DATE_TIMESTAMP_FORMAT_DD_MMM_EEEE_YYYY = "dd MMM, EEEE yyyy"
    /**
     * The pipe and comma are not pattern letters, so they are copied to the output unchanged.
     */
    const val DATE_TIMESTAMP_FORMAT_DD_MMM_YYYY = "dd MMM | yyyy"
    const val DATE_TIMESTAMP_FORMAT_DD_MMM_YYYY_HH_MM = "dd MMM | yyyy, HH:mm"
    const val DATE_TIMESTAMP_FORMAT_WITH_HYPHEN_AND_T_AND_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val TIME_IN_24HRS = "HH:mm"

    const val NAME_TYPE_UNIVERSAL="universal"
    const val BOARDING_PASSES = "boarding_passes"
    const val MOBILE = "mobile"
    const val LOYALTY = "loyalty"
    /**
     * Three-letter passenger type codes, all upper case; Kotlin string equality is case-sensitive.
     */
    const val SENIOR_CITIZEN_PASSENGER_CODE = "SRC"
    const val ARMED_FORCES = "MIL"
    const val CHILD_PASSENGER_CODE = "CHD"
    const val STUDENT_PASSENGER_CODE = "STU"
    const val ADULT_PASSENGER_CODE = "ADT"
    const val INFANT_PASSENGER_CODE = "INF"
    const val OR = "OR"
    const val RETURN = "RETURN"
    const val TYPE_NUDGE = "nudge"
    const val DXP = "DXP"

    // Two-line tile labels
    const val AIRPORTTRANSFER = "AIRPORT\nTRANSFER"
    const val BAGGAGEGUIDELINES = "BAGGAGE\nGUIDELINES"
    const val BOARDINGPASSES = "BOARDING\nPASSES"
    const val FLIGHTSTATUS = "FLIGHT\nSTATUS"
    const val QUADETRA = "LOUNGE\nFINDER"

    const val CONCESSION_TYPE_API_SYNC_INTERVAL = 4
    const val LOYALTY_API_HEADER_X_INTERACTIVE = "X-Interactive"
    const val LOYALTY_API_HEADER_X_REQUEST_SOURCE = "X-Request-Source"
    const val LOYALTY_API_HEADER_X_DEVICE_TOKEN="X-M-Device-Token"
    /**
     * The production interval of 90 is three times the lower-environment interval of 30.
     */
    const val LOYALTY_USER_PREFERENCES_LOWER_ENV_SYNC_INTERVAL = 30
    const val LOYALTY_USER_PREFERENCES_PROD_SYNC_INTERVAL = 90

    //OKTA
    const val OKTA_ID_TOKEN = "idToken"
    const val AUTH_KEY = "Authorization"
    const val QUERY_CONNECTION_KEY = "connection"
    const val QUERY_CONNECTION_VALUE_EMAIL = "email"

    /**
     * These are the standard OAuth 2.0 token-request field names.
     */
    const val JOURNEY_GRANT_TYPE = "grant_type"
    const val JOURNEY_ACCESS_TOKEN = "access_token"
    const val JOURNEY_CLIENT_ID = "client_id"
    const val JOURNEY_CLIENT_SCT = "client_secret"
    const val JOURNEY_SCOPE = "scope"
    const val GRANT_TOKEN = "grant-token"

    //BOOK-FLIGHT using notification
    const val BOOK_FLIGHT_FROM_NOTIFICATION = "book_flight_from_notification"

    //Journey Selection
    const val VOUCHER_SERVICE_INFO = "voucher_service_info"
    const val CABIN_UPGRADE_INFO = "cabin_upgrade_info"
    const val TRAVEL_VOUCHER_INFO = "travel_voucher_info"
    const val ID = "id"
    const val IDENTIFIER = "identifier"
    /**
     * The promotion image timeout of 8000 is eight times TARGET_PROMOTION_TIMEOUT; neither value
     * carries a unit.
     */
    const val MARKETING_PROMOTION_IMAGE_TIMEOUT = 8000L
    const val TARGET_PROMOTION_TIMEOUT = 1000L

    const val VOUCHER_DOWNTIME_TEXT = "voucher_downtime_text"
    const val ENABLE_TRAVEL_VOUCHERS = "enable_travel_vouchers"
    const val ENABLE_CABIN_UPGRADE_VOUCHERS = "enable_cabin_upgrade_vouchers"
    const val ENABLE_LOYALTY_VOUCHERS = "enable_loyalty_vouchers"
    const val ENABLE_BAGGAGE_ALLOWANCE = true
    
    // Google Wallet
    const val ENABLE_GOOGLE_WALLET = "enable_google_wallet"
    const val GOOGLE_WALLET_API_VERSION = "v1"
    
    /**
     * "Bearer" has no trailing space, so an Authorization value must be built as "Bearer" + " " +
     * token.
     */
    const val KEY_BEARER = "Bearer"
    const val KEY_ALIAS = "ai_key_alias"

    //Journey Selection header text
    const val JOURNEY_SELECTION_HEADER = "Journey selection"
    const val PASSENGER_SELECTION_HEADER = "Passenger selection"

    // SSL pinning
    const val ENABLE_SSL_PINNING = "enable_ssl_pinning"
    const val ROOT_SSL_KEY = "root_ssl_keys"

    //UPI payment
    const val UPI_PAY_URL = "upi://pay"

    // App update check
    const val APP_UPDATE_API_SYNC_INTERVAL = 7
    const val UPDATE_CHECK_API_VERSION = "v1"

    // In-App Review
    const val ENABLE_IN_APP_REVIEW = "enable_in_app_review"

    const val PRODUCTION_BUILD_VARIANT = "production"
    const val REMOTE_CONFIG_MINIMUM_FETCH_INTERVAL = 14400L

    // Distance calculation, in kilometres
    const val EARTH_RADIUS = 6371
    const val DISTANCE_RADIUS = 100.0

    const val COUNTRY_CODE_SYNC_INTERVAL = 4
    /**
     * 90 × 24 = 2160 for production against 1 × 24 = 24 for development, so production refreshes
     * 90 times less often.
     */
    const val ENABLE_NOTIFICATION_SYNC_INTERVAL_PROD = 90 * 24
    const val ENABLE_NOTIFICATION_SYNC_INTERVAL_DEV = 1 * 24
    const val BAGGAGE_TRACKER = "baggage_tracker"
    /**
     * Typed Long, unlike the Int sync intervals above.
     */
    const val BAGGAGE_TRACKER_DATA_CACHE_INTERVAL = 900L
    /**
     * Flight status strings in upper case; IN_FLIGHT uses a space, not an underscore, so text
     * matched against it must match character for character.
     */
    const val DIVERTED = "DIVERTED"
    const val ARRIVED = "ARRIVED"
    const val TAXIING = "TAXIING"
    const val IN_FLIGHT = "IN FLIGHT"
    const val LANDED = "LANDED"
    const val DEPARTED = "DEPARTED"

}
