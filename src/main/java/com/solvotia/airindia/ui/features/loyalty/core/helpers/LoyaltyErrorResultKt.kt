/*
 * Turns a raw error message into a LoyaltyErrorResult. The message is parsed as a LoyaltyErrorBody
 * JSON, and its code is matched first against the field validation and service unavailable codes,
 * then against every LoyaltyErrorCodes entry, and last against every EligibilityErrorCode entry.
 */
@file:JvmName("LoyaltyErrorResultKt")

package com.solvotia.airindia.ui.features.loyalty.core.helpers

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

fun handleError(message: String?) : LoyaltyErrorResult {
    try {
        val type = object : TypeToken<LoyaltyErrorBody>() {}.type
        // Gson returns null for a null message, so errorResponse is treated as nullable in every
        // branch below, and a body with no matching code ends in UnknownError.
        val errorResponse = Gson().fromJson<LoyaltyErrorBody?>(message, type)

         return when (errorResponse?.code) {
             LoyaltyErrorCodes.FIELD_VALIDATION.code -> {
                 LoyaltyErrorResult.LoyaltyFieldValidationError(errorResponse.code)
             }
             LoyaltyErrorCodes.SERVICE_UNAVAILABLE.code -> {
                 LoyaltyErrorResult.ServiceUnavailable(LoyaltyErrorCodes.SERVICE_UNAVAILABLE, errorResponse.code)
             }
             else -> {
                 // Fall back to loyalty codes first, then eligibility codes.
                 val errorCode = LoyaltyErrorCodes.entries.firstOrNull { it.code == errorResponse?.code }
                 if (errorCode != null && errorResponse != null) {
                     LoyaltyErrorResult.LoyaltyError(errorCode, errorResponse.code)
                 } else {
                     val eligibilityErrorCode = EligibilityErrorCode.entries.firstOrNull { it.code == errorResponse?.code }
                     if (eligibilityErrorCode != null && errorResponse != null) {
                         LoyaltyErrorResult.EligibilityError(eligibilityErrorCode, errorResponse.code)
                     } else {
                         LoyaltyErrorResult.UnknownError
                     }
                 }
             }
         }
    }catch (e : JsonSyntaxException){
        return LoyaltyErrorResult.UnknownError
    }
}
