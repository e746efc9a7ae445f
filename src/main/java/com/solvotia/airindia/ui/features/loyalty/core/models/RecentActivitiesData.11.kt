package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
class RecentActivitiesData {

    data class Payment(
        val amount: Amount,
        val method: String? = null,
        val paymentType: String,
        val status: String
    )
    data class Amount(
        val currency: String,
        val value: Double
    )
    /**
     * Only activity, header and id must be present; the other keys fall back to their defaults
     * when absent. Null entries inside actions are accepted. The private id is still read and
     * written by the serializer.
     */
    @Serializable
    data class ResponsePayload(
        val actions:     List<Actions?>          = emptyList(),
        val activity:    List<Activity>,
        val header:      HeaderMeta,
        private val id:  Int,
        val isDeviceChanged: Boolean             = false,
        val summary:     Summary = Summary(),
        val tierStatus:  TierStatus? = null
        ) {
        /**
         * All three properties are required and have no defaults, so decoding fails if any is
         * missing.
         */
        @Serializable
        class MyActivities(
            private val id: String,
            private val related: List<MyActivities.Related>,
            private val snapshot: Snapshot,


        ) {
            @Serializable
            data class Snapshot(
                val details: Details? = null
            ){
                @Serializable
                data class Details(
                    val id:   String? = null,
                    val type: String? = null,
                )
            }


            @Serializable
            data class Related(
                val category: String? = null,
                val id:       String? = null,
                val type:     String? = null,
            )
            /**
             * A missing split or total decodes as null, not as an empty list.
             */
            @Serializable
            data class Transaction(
                val split: List<Split>? = null,
                val total: List<Total>? = null,
            )
        }
    }
}
