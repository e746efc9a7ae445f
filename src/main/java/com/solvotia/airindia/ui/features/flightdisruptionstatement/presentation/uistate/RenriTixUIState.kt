/*
 * Holds the email verification, OTP sheet, policy acceptance and statement generation state around
 * one disrupted flight's data.
 */
package com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate

import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.RenriTixError as FlightDisruptionError

import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.FlightDisruptedUIData

/**
 * By default isEmailValid is true and every other flag is false, unVerifiedEmailId is empty rather
 * than null, and disruptionGenerationFailed holds a RenriTixError through its import alias.
 */
data class RenriTixUIState(
    val verifiedEmailId: String? = null,
    val flightDisruptedUIData: FlightDisruptedUIData? = null,
    val showOtpBottomSheet: Boolean = false,
    val unVerifiedEmailId: String = "",
    val isEmailValid: Boolean = true,
    val isEmailSentSuccess: Boolean = false,
    val isLoading: Boolean = false,
    val disruptionGenerationFailed : FlightDisruptionError? = null,
    val areAllPoliciesAccepted: Boolean = false,
)
