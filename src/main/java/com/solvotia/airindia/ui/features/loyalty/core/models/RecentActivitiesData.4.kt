package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and
 * decodes an absent key to null instead of failing.
 */
@Serializable
data class RecentActivitiesData(

    private val data: List<Data?>? = null,

    ) {
    @Serializable
    data class Data(

        private val flight: Flight? = null,
    ) {
        /**
         * Both the list and its elements are nullable, so a JSON null inside the array decodes to
         * a null entry rather than throwing.
         */
        @Serializable
        data class Flight(

            private val segments: List<Segment?>? = null,
        ) {
            @Serializable
            data class Segment(
                val departure: Departure? = null,
                val arrival: Arrival? = null,
            ) {
                @Serializable
                data class Departure(

                    val iataCode: String? = null
                )

                @Serializable
                data class Arrival(

                    val iataCode: String? = null
                )
            }
        }

        @Serializable
        data class BarcodeDetail(

            private val dateTimeIssued: String? = null,

            private val ticketingTimeLimit: String? = null,

            private val dateTimeVoided: String? = null
        )

        @Serializable
        data class SeatDetail(
            private val cabinClass: String? = null
        )

    }
    @Serializable
    data class ResponsePayload(
        private val included: Included? = null
    ) {

        @Serializable
        data class Included(
            private val activityDetail: ActivityDetail? = null,
        ) {

            @Serializable
            data class ActivityDetail(
                private val flight: Flight? = null
            ) {
                /**
                 * Property names are the JSON keys. This Flight reads "segment" while Data.Flight
                 * reads "segments", so renaming either one changes which key is matched.
                 */
                @Serializable
                data class Flight(
                    private val segment: List<Segment?>? = null
                ) {
                    @Serializable
                    data class Segment(
                        private val arrival: Arrival? = null,

                        private val bookedAt: String? = null,

                        private val bookingClass: String? = null,

                        private val carrierCode: String? = null,

                        private val departure: Departure? = null,

                        private val number: String? = null
                    ) {

                        /**
                         * The at times are kept as raw strings, so no date format is checked
                         * during decoding.
                         */
                        @Serializable
                        data class Arrival(
                            val at: String? = null,
                            val iataCode: String? = null
                        )

                        @Serializable
                        data class Departure(
                            val at: String? = null,
                            val iataCode: String? = null
                        )
                    }
                }
            }
        }
    }

}
