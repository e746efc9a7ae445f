package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class RecentActivitiesData(
    val responsePayload: ResponsePayload,
    val warning: Warning
) {

    /**
     * myActivities is nullable but has no default, so the key must be present; an explicit null
     * decodes, while a missing key throws MissingFieldException.
     */
    @Serializable
    data class ResponsePayload(
        val myActivities: MyActivities?,
        val responseHeader: ResponseHeader
    ) {
        @Serializable
        data class MyActivities(
            val activities: Activities
        ) {
            @Serializable
            data class Activities(
                val activity: List<Activity>
            ) {
                @Serializable
                data class Activity(
                    val activityId: String,
                    val pnr: String,
                    val slice: List<Slice>
                ) {
                    @Serializable
                    data class Slice(
                        val arrival: String,
                        val departure: String,
                        val flightNumber: String,
                        val origin: String,
                        val destination: String
                    )
                }
            }

            /**
             * Every field defaults to null, so an empty object {} decodes to Transaction(total =
             * null).
             */
            @Serializable
            data class Transaction(
                val total: List<Total>? = null
            ) {
                @Serializable
                class Split {
                    @Serializable
                    data class SubTotal(
                        val amount: String? = null,
                        val awardType: String? = null,
                        val category: String? = null,
                        val code: String? = null
                    )
                }

                @Serializable
                data class Total(
                    val amount: String? = null,
                    val category: String? = null,
                    val code: String? = null
                )
            }
        }

        /**
         * All six fields are required and non-null, so one missing or null value fails decoding of
         * the whole response.
         */
        @Serializable
        data class ResponseHeader(
            val activityId: String,
            val code: Int,
            val detail: String,
            val instanceID: String,
            val title: String,
            val txnTimestamp: String
        )
    }

    /**
     * Only code is required; detail and title stay null when absent.
     */
    @Serializable
    data class Warning(
        val code: Int,
        val detail: String? = null,
        val title: String? = null
    )

}
