package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RecentActivitiesData {


    @Serializable
    class ResponsePayload  {
        /**
         * Stays 0 when the key is absent from the input.
         */
        private val id: Int = 0

        @Serializable
        class Included  {


            /**
             * Every field defaults to null, so a payload with any subset of these keys still
             * decodes.
             */
            @Serializable
            class ActivityDetail(
                private val activityType: String? = null,
                private val classification: String? = null,
                private val description: String? = null,
                private val family: String? = null,
                private val history: List<History>? = null,
                private val flight: Flight? = null,
                private val id: String? = null,
                private val partner: Partner? = null,
                private val referenceDate: List<Int>? = null,
                private val related: List<Related>? = null,
                private val type: String? = null
            ) {

                /**
                 * Combines every constructor field in declaration order, so adding or reordering
                 * fields changes the result. A null field adds 0.
                 */
                override fun hashCode(): Int {
                    // Each later step multiplies by 31 before adding, e.g. two fields hashing to 1
                    // and 2 give 31 * 1 + 2 = 33. Int overflow wraps, which is harmless for a
                    // hash.
                    var result = activityType?.hashCode() ?: 0
                    result = 31 * result + (classification?.hashCode() ?: 0)
                    result = 31 * result + (description?.hashCode() ?: 0)
                    result = 31 * result + (family?.hashCode() ?: 0)
                    result = 31 * result + (history?.hashCode() ?: 0)
                    result = 31 * result + (flight?.hashCode() ?: 0)
                    result = 31 * result + (id?.hashCode() ?: 0)
                    result = 31 * result + (partner?.hashCode() ?: 0)
                    result = 31 * result + (referenceDate?.hashCode() ?: 0)
                    result = 31 * result + (related?.hashCode() ?: 0)
                    result = 31 * result + (type?.hashCode() ?: 0)
                    return result
                }

                @Serializable
                data class Flight(
                    @SerialName("passengerType")
                    val passengerType: String? = null,
                    @SerialName("segments")
                    val segments: List<Segment>? = null,
                    @SerialName("ticket")
                    val ticket: Ticket? = null
                ){

                    @Serializable
                    data class Segment(
                        @SerialName("arrival")
                        val arrival: Arrival? = null,
                        @SerialName("bookedAt")
                        val bookedAt: String? = null,
                        @SerialName("bookingClass")
                        val bookingClass: String? = null,
                        @SerialName("carrierCode")
                        val carrierCode: String? = null,
                        @SerialName("departure")
                        val departure: Departure? = null,
                        @SerialName("number")
                        val number: String? = null
                    )
                }
            }
        }
    }
}
