/*
 * Adds active voucher lookup to the loyalty repository by calling memberShipDetails.getVouchers
 * with the given parameters.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.google.gson.JsonObject

internal suspend fun LoyaltyLandingRepositoryImpl.getActiveVoucher(
    params: JsonObject): VouchersResponse {
    return memberShipDetails.getVouchers(params)
}
