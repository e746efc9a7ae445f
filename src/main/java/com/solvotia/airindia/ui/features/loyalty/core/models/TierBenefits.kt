/*
 * Models a loyalty tier-benefits payload as nested data classes, a list of tiers each holding
 * benefits grouped into airport and booking categories. Every field is optional with a default.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads this list from the key tierBenefitsItem, so null and empty stay distinct states.
 */
data class TierBenefits(
    @SerializedName("tierBenefitsItem")
    val tierBenefitsItem: List<TierBenefitsItem>? = null
) {
    /**
     * id alone is mutable and defaults to 0.
     */
    @Serializable
    data class TierBenefitsItem(
        var id: Int = 0,
        val tierName: String? = null,
        val benefits: Benefits? = null,
        val attractions: List<String>? = null
    ) {
        /**
         * Snake_case property names serve as serialized keys.
         */
        @Serializable
        data class Benefits(
            val at_airport: List<AtAirport>? = null,
            val booking_journey: List<BookingJourney>? = null
        ) {
            @Serializable
            data class AtAirport(
                val description: String? = null,
                val value: String? = null,
                val info: String? = null,
                val benefit: String? = null
            )

            /**
             * Matches AtAirport field for field, kept separate per category.
             */
            @Serializable
            data class BookingJourney(
                val description: String? = null,
                val value: String? = null,
                val info: String? = null,
                val benefit: String? = null
            )
        }
    }
}
