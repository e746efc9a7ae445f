/*
 * Holds the relative paths used by MinorEnrollAPIService; with no leading slash, Retrofit appends
 * each one to the base URL's path.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote

const val VERSION = "loyalty-core/v4/"
const val VERSION_V5 = "loyalty-core/v5/"
/**
 * The templates resolve at compile time, so GET_MINOR_TICKET becomes
 * "loyalty-core/v4/minors/get-ticket"; the OTP paths do not use VERSION.
 */
const val GET_MINOR_TICKET = "${VERSION}minors/get-ticket"
const val VALIDATE_EXISTING_MINOR_ACCOUNT = "${VERSION}minors/ffn-email-check"
const val SEND_PHONE_OTP = "customer-account/v4/send-otp"
const val VERIFY_PHONE_OTP = "customer-account/v4/validate-otp"
const val SEND_EMAIL_OTP = "customer-account/v4/account-selection/send-otp"
const val VERIFY_EMAIL_OTP = "customer-account/v4/account-selection/validate-otp"
const val MINOR_ENROL = "${VERSION_V5}minors/enrol"
const val LINK_EXISTING_MINOR_ACCOUNT = "${VERSION_V5}minors/link-parent"
const val VIEW_MINOR = "${VERSION}minors/get"
