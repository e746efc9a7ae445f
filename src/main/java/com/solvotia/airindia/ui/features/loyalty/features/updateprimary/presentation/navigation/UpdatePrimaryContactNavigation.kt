package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

object UpdatePrimaryContactNavigation {
    //EMAIL
    const val UPDATE_EMAIL_MAIN_ROUTE = "Loyalty/update_email_main"
    const val UPDATE_EMAIL_OTP_ROUTE = "Loyalty/update_email_otp"
    const val UPDATE_EMAIL_SUCCESS_MAIN_ROUTE = "Loyalty/update_email_success"
    const val UPDATE_EMAIL_ARGUMENT = "update_email_arg"
    const val UPDATE_EMAIL_ROUTE = "Loyalty/update_email"
    /**
     * Pattern for registering the destination; callers replace the braces with a value, e.g.
     * "Loyalty/update_email?update_email_arg=<email>".
     */
    const val UPDATE_EMAIL_ROUTE_WITH_ARGUMENTS =
        "$UPDATE_EMAIL_ROUTE?$UPDATE_EMAIL_ARGUMENT={$UPDATE_EMAIL_ARGUMENT}"

    const val UPDATE_EMAIL_FAILURE_ROUTE = "Loyalty/update_email_failure"
    /**
     * Shared by the email and phone failure routes, so both read the reason under this one key.
     */
    const val UPDATE_FAILED_REASON_ARGUMENT = "update_failed_reason_arg"
    const val UPDATE_EMAIL_FAILURE_ROUTE_WITH_ARGUMENTS =
        "$UPDATE_EMAIL_FAILURE_ROUTE?$UPDATE_FAILED_REASON_ARGUMENT={$UPDATE_FAILED_REASON_ARGUMENT}"

    //PHONE
    const val UPDATE_PHONE_MAIN_ROUTE = "Loyalty/update_phone_main"
    const val UPDATE_PHONE_OTP_ROUTE = "Loyalty/update_phone_otp"
    const val UPDATE_PHONE_SUCCESS_MAIN_ROUTE = "Loyalty/update_phone_success"
    const val UPDATE_PHONE_FAILURE_ROUTE = "Loyalty/update_phone_failure"
    const val UPDATE_PHONE_ROUTE = "Loyalty/update_phone"
    const val UPDATE_COUNTRY_CODE_ARGUMENT = "update_country_code_arg"
    const val UPDATE_PHONE_NUMBER_ARGUMENT = "update_phone_number_arg"
    /**
     * Two query arguments joined by "&"; the names in braces must match the keys the destination
     * reads.
     */
    const val UPDATE_PHONE_ROUTE_WITH_ARGUMENTS =
        "$UPDATE_PHONE_ROUTE?$UPDATE_COUNTRY_CODE_ARGUMENT={$UPDATE_COUNTRY_CODE_ARGUMENT}&$UPDATE_PHONE_NUMBER_ARGUMENT={$UPDATE_PHONE_NUMBER_ARGUMENT}"

    const val UPDATE_PHONE_FAILURE_ROUTE_WITH_ARGUMENTS =
        "$UPDATE_PHONE_FAILURE_ROUTE?$UPDATE_FAILED_REASON_ARGUMENT={$UPDATE_FAILED_REASON_ARGUMENT}"
}
