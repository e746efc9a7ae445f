/*
 * Defines six fixed alert constants with no fields or behavior of their own.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models

enum class AlertType {
    SOMETHING_WENT_WRONG,
    NO_INTERNET,
    NO_INTERNET_WITHOUT_RETRY,
    REDEMPTION_BLOCKED,
    EMAIL_AND_PHONE_BLOCKED,
    USER_ATTEMPT_LIMIT_EXCEEDED
}
