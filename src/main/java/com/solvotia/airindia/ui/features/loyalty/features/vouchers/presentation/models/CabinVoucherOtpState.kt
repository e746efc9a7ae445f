/*
 * Holds one immutable snapshot of the cabin voucher code-entry screen; every field has a default,
 * so a no-argument instance is the starting state, and changes are made by copying with new
 * values.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.AlertType

data class CabinVoucherOtpState(
    val name: String = "",
    val memberShipId: String = "",
    val voucherNumber: String = "",
    val validTill: String = "",
    val flightNumber: String = "",
    val otp: String = "",
    val otpError: Int? = null,
    val publicKey: String = "",
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val rowKey: String = "",
    val flowRegistryKey: String? = null,
    val otpValid: Boolean = false,
    val alertDialogState: AlertType? = null,
    val isTimerRunning: Boolean = false,
    val timerValue: Int = 30,
    val retryCount: Int = 0,
    val email : String ="",
    val phoneNumber :String="",
    val countryCode: String ="",
    val otpConfirmTryCount :Int = 0
)
