package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.google.gson.JsonObject as q_2

/**
 * Returns the getVouchers response as is; no filtering for active vouchers happens here.
 */
internal suspend fun LoyaltyLandingRepositoryImpl.getActiveVoucher(
    params: q_2): VouchersResponse {
    return memberShipDetails.getVouchers(params)
}
