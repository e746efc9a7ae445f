/*
 * Adds order creation to the loyalty repository by handing the JSON request unchanged to
 * memberShipDetails.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.CreateOrderResponse
import com.google.gson.JsonObject

internal suspend fun LoyaltyLandingRepositoryImpl.createOrder(dataRequest: JsonObject): CreateOrderResponse {
    return memberShipDetails.createOrder(request = dataRequest)
}
