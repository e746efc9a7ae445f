/*
 * Mutable claim-by-PNR state: the entered PNR and last name, empty by default, plus the lookup
 * response, null until set.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoResponse

data class ClaimByPnrSharedUIState(
    var pnrInfoResponseData: PnrInfoResponse? = null,
    var pnr: String = "",
    var lastName: String=""
)
