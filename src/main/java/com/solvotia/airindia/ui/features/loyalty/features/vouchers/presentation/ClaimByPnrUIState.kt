/*
 * Holds the entered PNR and last name, per-field error flags, the loading flag, the lookup's
 * success or error response, the chosen passenger, active voucher counts and whether claiming
 * succeeded.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerDetail
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoErrorResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoResponse

/**
 * Every property is a var with a default, so an empty state needs no arguments; changing a field
 * in place keeps the same instance, whereas copy() yields a new one.
 */
data class ClaimByPnrUIState(
    var pnrInfoResponseData: PnrInfoResponse? = null,
    var pnrInfoErrorResponse: PnrInfoErrorResponse? = null,
    var pnr: String = "",
    var lastName: String = "",
    var isLoading: Boolean = false,
    var isLastNameError: Boolean = false,
    var isPnrError: Boolean = false,
    var apiErrorCode: String? = null,
    var errorMessage: String? = null,
    var selectedPassenger: PassengerDetail? = null,
    var showErrorDialogue: Boolean = false,
    var travelActiveVouchersCount: Int? = null,
    var cabinActiveVouchersCount: Int? = null,
    var isVoucherClaimSuccess: Boolean = false,
)
