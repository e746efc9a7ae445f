/*
 * Lists the three trip shapes: one way, round trip, multi-city.
 */
package com.solvotia.airindia.ui.core.helper.enums

enum class TripType {
    ONE_WAY,
    ROUND_TRIP,
    MULTI_CITY
}
