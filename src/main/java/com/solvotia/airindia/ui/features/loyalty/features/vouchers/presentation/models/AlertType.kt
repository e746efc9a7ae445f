/*
 * Names four alert kinds as a fixed set of enum constants.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models

enum class AlertType {
    SOMETHING_WENT_WRONG,
    NO_INTERNET,
    NO_INTERNET_WITHOUT_RETRY,
    REDEMPTION_BLOCKED
}
