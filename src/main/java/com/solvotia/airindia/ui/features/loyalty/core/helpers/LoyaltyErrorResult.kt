/*
 * Models the outcome of reading a loyalty error. Field validation, service outage, a known loyalty
 * code and an eligibility code each keep the raw code, and UnknownError covers anything that does
 * not match.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

sealed class LoyaltyErrorResult {
    data class LoyaltyFieldValidationError(val code: String) : LoyaltyErrorResult()
    data class ServiceUnavailable(val errorType: LoyaltyErrorCodes, val code: String?) : LoyaltyErrorResult()
    data class LoyaltyError(val errorType: LoyaltyErrorCodes, val code: String?) : LoyaltyErrorResult()
    data class EligibilityError(val errorType: EligibilityErrorCode, val code: String?) : LoyaltyErrorResult()
    data object UnknownError : LoyaltyErrorResult()
}
