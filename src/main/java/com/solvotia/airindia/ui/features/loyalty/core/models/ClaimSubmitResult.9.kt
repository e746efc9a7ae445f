package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class ClaimSubmitResult(
    val seatType: String,
    val originAirport: String,
    val destinationAirport: String,
    val optedLoyaltyHandler: LoyaltyOptInHandler,
    val responsePayload: ResponsePayload,
    val iatciMessageRefNo: String,
    val multipleLoyaltyOption: List<String> = emptyList()
) {
    /**
     * Private properties still serialize, yet stay unreadable from outside.
     */
    @Serializable
    data class ResponsePayload(private val data: Data) {

        @Serializable
        data class Data(private val source: Source) {

            /**
             * Absent pnr or recordLocator decodes to null rather than failing.
             */
            @Serializable
            data class Source(val pnr: Pnr? = null) {

                @Serializable
                data class Pnr(val recordLocator: String? = null)
            }
        }
    }
}
