package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/**
 * The outer classes hold no properties and only nest Segment, so an instance serializes as an
 * empty object. Every Segment field is nullable with a null default, so a payload missing any key,
 * or a whole arrival or departure block, still decodes with that field left null. Times stay raw
 * strings, so callers must null-check and parse them before use.
 */
@Serializable
class ClaimSubmitResult() {
    /**
     * Response payload
     */
    @Serializable
    class ResponsePayload() {
        /**
         * Response data
         */
        @Serializable
        class Data() {
            /**
             * Flight segment information
             */
            @Serializable
            class Flight() {
                /**
                 * Flight segment details
                 */
                @Serializable
                data class Segment(
                    /**
                     * Arrival information
                     */
                    @Serializable
                    val arrival: Arrival? = null,
                    /**
                     * Carrier code
                     */
                    @Serializable
                    val carrierCode: String? = null,
                    /**
                     * Departure information
                     */
                    @Serializable
                    val departure: Departure? = null,
                    /**
                     * Flight number
                     */
                    @Serializable
                    val number: String? = null
                ) {
                    /**
                     * Arrival information
                     */
                    @Serializable
                    data class Arrival(
                        /**
                         * Arrival time
                         */
                        @Serializable
                        val at: String? = null,
                        /**
                         * Arrival airport code
                         */
                        @Serializable
                        val iataCode: String? = null
                    )
                    /**
                     * Departure information
                     */
                    @Serializable
                    data class Departure(
                        /**
                         * Departure time
                         */
                        @Serializable
                        val at: String? = null,
                        /**
                         * Departure airport code
                         */
                        @Serializable
                        val iataCode: String? = null
                    )
                }
            }
        }
    }
}
