/*
 * Baggage tracking statuses with their status strings, plus a lookup that turns a raw code into an
 * enum value.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.helpers

enum class BaggageTrackingStatusEnum(val baggageTrackStatus: String) {
    LOADED("Loaded"),
    ARRIVED("Arrived"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or any other code, e.g. "loaded", yields
         * UNKNOWN.
         */
        fun getBaggageTrackingEnumStatus(trackingStatusCode: String?): BaggageTrackingStatusEnum {
            return when (trackingStatusCode) {
                LOADED.baggageTrackStatus -> {
                    LOADED
                }

                ARRIVED.baggageTrackStatus -> {
                    ARRIVED
                }

                else -> {
                    UNKNOWN
                }
            }
        }
    }

}
