/*
 * Holds the fixed values for the loyalty screens in one object: cipher transformation names,
 * status and event tags, timer lengths, tier and voucher labels, CMS image paths, request header
 * names and versioned API path prefixes. Every member is const, so each value is copied into the
 * code that uses it at compile time, and changing one means rebuilding every module that reads it.
 * Most values are strings that are compared or joined as they stand, so their exact casing,
 * spacing and slashes matter to whatever matches or joins them.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

object LoyaltyConstants {
    /**
     * A javax.crypto Cipher transformation: RSA with OAEP padding, SHA-512 as the digest and MGF1
     * as the mask generation function. The plaintext can be at most the key size in bytes minus
     * twice the digest length minus two, e.g. 512 - 2*64 - 2 = 382 bytes for a 4096-bit key.
     */
    const val OTP_KEY_ENCRYPT = "RSA/ECB/OAEPWithSHA-512AndMGF1Padding"
    /**
     * AES in Galois/Counter Mode, which needs no padding. Each encryption under the same key needs
     * a fresh IV, because reusing one undoes GCM's confidentiality and authentication.
     */
    const val OTP_ENCRYPT = "AES/GCM/NoPadding"
    /**
     * These are bare algorithm names without mode or padding, the form that KeyGenerator and
     * KeyFactory take, unlike the full transformations above.
     */
    const val OTP_AES = "AES"
    const val OTP_RSA = "RSA"
    /**
     * These tags are compared as exact strings, and their casing differs: lowercase snake case for
     * the send and verify tags, upper snake case for the limit tag and a capitalised word for
     * OTP_VERIFIED.
     */
    const val OTP_SEND_SUCCESS = "otp_send_success"
    const val OTP_VERIFY_SUCCESS = "otp_verify_success"
    const val OTP_LIMIT_EXCEEDED = "USER_ATTEMPT_LIMIT_EXCEEDED"
    const val OTP_VERIFIED = "Verified"
    const val OTP_ERROR = "OtpError"
    const val GET_PUBLIC_KEY_SUCCESS = "get_public_key_success"
    const val CHECK_OTP_API_SUCCESS = "check_otp_api_success"
    const val MEMBERSHIP_DETAILS = "membership_details"
    const val LOG_OUT = "log_out"
    const val SIGN_IN_WITH_EMAIL = "sign_in_with_email"
    const val SIGN_IN_WITH_PHONE = "sign_in_with_phone"
    const val SIGN_UP = "sign_up"
    const val TIER_SUCCESS = "Tier api success"
    /**
     * If both timer values are read in the same unit, a countdown of 30000 with a tick of 10 gives
     * 3000 ticks.
     */
    const val OTP_COUNTDOWN = 30000L
    const val OTP_COUNTDOWN_INTERVAL = 10L

    /**
     * These keys name links by their display titles, so spaces and capitals are part of each key.
     */
    const val TC_URL_KEY = "Terms and Conditions"
    const val PRIVACY_URL = "Privacy Policy"
    const val CONTACT_US_URL_KEY = "Contact Us"
    const val FAQ_URL_KEY = "FAQ"
    const val LOYALTY = "Loyalty"

    const val OTHER = "OTHER"
    const val STANDARD = "STANDARD"
    const val AIRINDIA_CODE = "AI"
    const val VISTARA_CODE = "UK"
    const val STAR_ALLIANCE_PARTNER = "STAR ALLIANCE PARTNERS"
    const val VOUCHER_ACTIVE = "ACTIVE"

    /**
     * Tier names come in two casings, all-caps and title case. An equals without ignoreCase treats
     * GOLD and Gold as different, so pick the constant that matches the text being compared.
     */
    const val GOLD_UPPER = "GOLD"
    const val SILVER_UPPER = "SILVER"
    const val PLATINUM_UPPER = "PLATINUM"
    const val IMAGE_URL = "Image Url"
    const val NO_DATA = "No Data"
    const val GOLD = "Gold"
    const val SILVER = "Silver"
    const val PLATINUM = "Platinum"
    const val URL_TAG = "URL"
    const val INDIA_COUNTRY_CODE = "IN"
    const val TYPE_1 = "1"
    const val TYPE_2 = "2"
    const val TYPE_3 = "3"
    const val FLOW_TYPE_MINOR = "minor"
    const val MAHARAJA_CLUB = "The Maharaja Club"
    const val AT_SYMBOL = "@"
    const val LOYALTY_HOME = "FromHomeScreen"
    const val LOYALTY_LANDING = "FromLandingScreen"
    /**
     * This compile-time switch is held at false; because it is a const Boolean, any branch on it
     * is fixed when the code is compiled, and turning it on needs a rebuild.
     */
    const val ENABLE_MINOR_ENROLLMENT = false

    /**
     * This is the same kind of compile-time switch as ENABLE_MINOR_ENROLLMENT and is also false.
     */
    const val ENABLE_NOMINEE = false
    const val FLIGHT_COUNT_10 = "10"
    const val FLIGHT_COUNT_30 = "30 "
    const val FLIGHT_COUNT_60 = "60 "
    const val FLIGHT_COUNT_90 = "90 "
    const val POINT_VALUE_FARE = "VAL"
    const val POINT_PRIME_FARE = "PRM"

    /**
     * HTTP 504 Gateway Timeout, held as a string, so it matches a status code that has already
     * been turned into text rather than an Int.
     */
    const val ERROR_CODE_TIME_OUT = "504"

    //CREATE ORDER API
    const val CREATE_ORDER_INPUT_ERROR_LENGTH_CODE = "37096"

    //for calendar
    const val CALENDAR_START_DATE_AI_MONTHS = 12L
    const val CALENDAR_ENABLE_DATE_NON_AI_MONTHS = 6L
    //for upgrade
    const val CALENDAR_START_DATE_UPGRADE = 0
    const val DATE_CLAIM_END_DAYS = 6
    /**
     * These are the length limits for a flight number: 3 as the minimum and 4 as the maximum.
     */
    const val VALID_FLIGHT_MAX_LENGTH = 4
    const val VALID_FLIGHT_MIN_LENGTH = 3
    const val CUSTOMER_SUPPORT_WEB_VIEW_HEADER = "Customer support"
    const val ERROR_CODE_CS = "38092"
    const val ERROR_CODE_4000 = "4000"
    const val POINT_DEFAULT_CABIN = "Economy"
    const val POINT_DEFAULT_CABIN_CODE = "ECO"
    const val EMAIL_VALUE_ID = "6"
    //SORT_TYPE FOR VOUCHER
    const val VOUCHER_SORT_USED = "-issueDate"
    /**
     * Used and active vouchers share the issueDate sort key, while expired vouchers sort on
     * expiryDate; the leading minus sign is part of each value.
     */
    const val VOUCHER_SORT_ACTIVE = "-issueDate"
    const val VOUCHER_SORT_EXPIRED = "-expiryDate"
    //USES FOR BUY POINT
    const val BUY_POINT_FINGER_PRINT = "61b12c18b5d0cf901be34a23ca64bb19"
    /**
     * These browser-description values are all strings, even where they hold numbers or booleans,
     * and being constants they are never read from the device.
     */
    const val BUY_POINT_BROWSER_COLOR_DEPTH = "32"
    const val BUY_POINT_BROWSER_SCREEN_HEIGHT = "601"
    const val BUY_POINT_BROWSER_SCREEN_WIDTH = "657"
    const val BUY_POINT_BROWSERTZ = "-330"
    const val BUY_POINT_BROWSER_JAVASCRIPT_ENABLED = "true"
    const val BUY_POINT_BROWSER_JAVA_ENABLED = "true"
    const val BUY_POINT_BROWSER_LANGUAGE = "en-US"
    const val BUY_POINT_ACCEPT_HEADER = "text/html"
    const val BUY_POINT_INIT_CHANNEL = "internet"
    const val BUY_SUCCESS_POINTS = "300"

    /**
     * The value ends with a slash, so a path segment can be appended to it directly.
     */
    const val LOYALTY_HUB = "loyalty-hub/"
    //FOR CMS
    const val TIER_REIMAGINED_LIST_IMAGE = "/content/dam/air-india/tier-reimagined/tiers_reimagined_2.png"
    const val TIER_REIMAGINED_DETAILS_IMAGE = "/content/dam/air-india/tier-reimagined/tiers_reimagined_small.png"
    const val EVERY_TIME_YOU_FLY_LIST_IMAGE = "/content/dam/air-india/earn-every-time/earn_every_time_you_fly_list_2.png"
    const val EVERY_TIME_YOU_FLY_DETAILS_IMAGE = "/content/dam/air-india/earn-every-time/earn_every_time_you_fly_detail_2.png"
    const val BUY_POINTS_LIST_IMAGE = "/content/dam/air-india/buypoints/buy_points_list_2.png"
    const val BUY_POINTS_DETAILS_IMAGE = "/content/dam/air-india/buypoints/buy_points_detail_2.png"
    const val EVER_GREEN_LIST_IMAGE = "/adobe/dynamicmedia/deliver/dm-aid--2360ef25-e1dc-493a-a101-4466cbb28813/evergreen_home.jpg"
    const val EVER_GREEN_DETAILS_IMAGE = "/content/dam/air-india/evergreenpoints/Evergreen_img.jpeg"
    const val FAMILY_POOL_LIST_IMAGE = "/adobe/dynamicmedia/deliver/dm-aid--41bc5be6-14b6-41d9-a948-d13076728f16/familypool_home.jpg"
    const val FAMILY_POOL_DETAILS_IMAGE = "/content/dam/air-india/familypool/family_ppol_img.jpeg"
    /**
     * This relative path has no leading slash and ends with an empty ticket= query parameter, so
     * the ticket value must be appended at the end.
     */
    const val MINOR_TO_ADULT = "in/en/maharaja-club/upgrade-minor-account.html?utm_medium=email&utm_campaign=minor_adult_sign-in&ticket="
    const val GRANTED = "GRANTED"
    const val ACTIVE = "ACTIVE"

    const val ASTERISK = "*"
    const val LOYALTY_API_SUCCESS_STATUS = "OK"
    /**
     * HTTP 401 Unauthorized, held as a string in the same form as the timeout code.
     */
    const val SESSION_OUT = "401"
    const val USED = "Used"
    const val EXPIRED = "Expired"
    const val EXPIRED_SOON = "Expired Soon"

    const val ONE_WAY = "One Way"
    const val EARN_POINTS = "Earn Points"
    const val SPEND_POINTS = "Redeem Points"
    const val TIER_BENEFITS = "Tier Benefits"
    const val helpAndFeedBack = "https://www.airline.example/in/en/contact-us.html"

    const val MINOR = "MINOR"
    const val FAG_LINK = "https://www.airline.example/in/en/maharaja-club/faqs.html"
    const val TARGET_DATE = "2024-04-03"

    const val AIRINDIA_NAME = "Example Airways"
    const val APPLE_PARTNER_CODE = "APPLE"
    const val BAS = "BAS"
    const val GEC = "GEC"
    const val SEC = "SEC"
    const val STP = "STP"
    const val CALENDAR_START_BACKWARD_DAYS = 7
    const val CASH_AND_POINTS = "Cash and Points"
    const val ERROR = "ERROR"
    const val ERROR_MESSAGE = "error"
    const val WARNING = "WARNING"
    const val SUCCESS = "Success"
    const val MOBILE = "mobile"
    const val MR = "mr"
    const val NOT_GRANTED = "NOT_GRANTED"
    const val REJECTED = "REJECTED"
    const val PARTNER = "PARTNER"
    const val PASSENGER = "PASSENGER"
    const val PASSPORT_KEY = "PASSPORT"
    const val PERSONAL = "PERSONAL"
    const val RED = "Red"
    const val TIER = "tier"
    const val TIER_STATUS = "Tier Status"
    const val TIER_POINT = "TP"
    /**
     * TP holds the same value as TIER_POINT, so either name compares equal.
     */
    const val TP = "TP"
    const val REDEEM_POINT = "RP"
    const val REDEEM_FLOW_TYPE = "redemption"
    const val UNKNOWN_KEY = "UNKNOWN"
    const val UNSPECIFIED_KEY = "UNSPECIFIED"
    const val UPGRADE = "UPGRADE"
    const val UPGRADE_VOUCHER = "UPGRADE VOUCHER"
    const val WEBSITE = "Website"

    //BillDesk payment SDK resources
    const val BILL_DESK_URL_CSS = "https://pay.billdesk.com/jssdk/v1/dist/billdesksdk/billdesksdk.css"
    const val BILL_DESK_URL_ESM = "https://pay.billdesk.com/jssdk/v1/dist/billdesksdk/billdesksdk.esm.js"
    const val BILL_DESK_URL_JS = "https://pay.billdesk.com/jssdk/v1/dist/billdesksdk.js"

    //request headers for loyalty APIs
    const val LOYALTY_API_HEADER_X_DEVICE_TOKEN = "X-M-Device-Token"
    const val LOYALTY_API_HEADER_X_INTERACTIVE = "X-Interactive"
    const val LOYALTY_API_HEADER_X_REQUEST_SOURCE = "X-Request-Source"

    //API version path prefixes
    const val LOYALTY_CUSTOMER_ACCOUNT_VERSION_API = "customer-account/v4/"
    /**
     * Each prefix has no leading slash and ends with one, so an endpoint path is appended straight
     * after it. The v4, v5 and v6 prefixes exist side by side, so each call picks its own version.
     */
    const val LOYALTY_CUSTOMER_ACCOUNT_VERSION_API_V5 = "customer-account/v5/"
    const val LOYALTY_CUSTOMER_ACCOUNT_VERSION_API_V6 = "customer-account/v6/"
    const val LOYALTY_VERSION_API = "loyalty-core/v4/"
    const val LOYALTY_VERSION_API_V5 = "loyalty-core/v5/"
    const val LOYALTY_VERSION_API_V6 = "loyalty-core/v6/"
    const val SAUA_VERSION_API = "loyalty-saua/v1/"

    /**
     * Month choices that step by three, from 3 to 12.
     */
    const val MONTH_SELECTION_3 = 3
    const val MONTH_SELECTION_6 = 6
    const val MONTH_SELECTION_9 = 9
    const val MONTH_SELECTION_12 = 12

    const val PARTNERSLIST_BACK_PRESS = "Partners Back Press"
    const val PARTNERS_BOOK_NOW = "Partners Book Now"
    const val PARTNERS_CODE = "Partners Code"
    const val PARTNERS_EXPLORE_NOW = "Partners Explore Now"

    const val POINT_EARN = "Earn"
    const val POINT_REDEEM = "Redeem"
    const val POINT_UPGRADE = "Upgrade"
    /**
     * These point amounts are strings, so they have to be parsed before any arithmetic.
     */
    const val POINT_SELECTION_100 = "100"
    const val POINT_SELECTION_1000 = "1000"

    const val TACLINK = "https://www.airline.example/in/en/maharaja-club/about/terms-conditions.html"
    const val TACLINK_POINTS = "https://www.airline.example/in/en/maharaja-club/earn-points/partner-airlines.html"
    const val TACLINK_VOUCHER = "https://www.airline.example/in/en/maharaja-club/about/terms-conditions.html"

    /**
     * These are display strings with thousands separators, e.g. 15,000; calling toInt on one
     * throws NumberFormatException unless the comma is removed first.
     */
    const val TIER_POINTS_15000 = "15,000"
    const val TIER_POINTS_30000 = "30,000"
    const val TIER_POINTS_45000 = "45,000"
    const val TIER_POINTS_6 = "6"
    const val TIER_POINTS_8 = "8"
    const val TIER_POINTS_9 = "9"

    const val VOUCHER_CAPTCHA_RESPONSE = "avhgdhsujeuudkjnvdjdijfgbvjodsbsdj"
    /**
     * The separator is a single space, so a code that itself contained a space could not be told
     * apart from a join.
     */
    const val VOUCHER_CODE_SEPARATOR = " "
    const val VOUCHER_COUNT = "voucher_count"
    const val VOUCHER_EMAIL_FLOW = "WGs5aN61"
    const val VOUCHER_PHONE_FLOW = "zyfPNusB"
    const val VOUCHER_FLOW_TYPE = "voucher"
    const val VOUCHER_HELPLINE = " 1800 000 0000 "
    const val VOUCHER_USER_AGENT = "mobile"
}
