/*
 * Captures a payment-status request body and timestamp at construction; invoking the object passes
 * both, by name, to the repository's memberShipDetails.getPaymentStatus and returns its response
 * unchanged.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.solvotia.airindia.ui.features.loyalty.core.models.PaymentStatusResponse
import com.google.gson.JsonObject

internal class GetPaymentStatusLambda(
    private val repository: LoyaltyLandingRepositoryImpl,
    private val timeStamp: String,
    private val dataRequest: JsonObject
) {

    suspend operator fun invoke(): PaymentStatusResponse {
        return repository.memberShipDetails.getPaymentStatus(
            request = dataRequest,
            timeStamp = timeStamp
        )
    }
}
