package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class RecentActivitiesData(
    val data: ResponsePayload
) {

    /**
     * included has no default, so the key must appear in the JSON, even as null; a missing key
     * fails decoding.
     */
    @Serializable
    data class ResponsePayload(
        val id: Int,
        val included: List<Included>?,
    ) {

        @Serializable
        class Included {

            /**
             * Every property here lacks a default, so each key is required and a missing one fails
             * decoding.
             */
            @Serializable
            data class ActivityDetail(
                val id: String,
                val type: String,
                val partner: Partner,
                val history: List<History>
            ){

                /**
                 * All fields default to null, so absent keys decode without error.
                 */
                @Serializable
                data class History(
                    val details: Details? = null,
                    val status: String? = null,
                ){
                    @Serializable
                    data class Details(
                        val id: String? = null,
                        val type: String? = null,
                    )
                }

                @Serializable
                data class Partner(
                    val code: String? = null,
                    val name: String? = null,
                )

                @Serializable
                data class Flight(
                    val ticket: Ticket
                ){
                    @Serializable
                    data class Ticket(
                        val number: String? = null,
                    )
                }
            }
        }
    }
}
