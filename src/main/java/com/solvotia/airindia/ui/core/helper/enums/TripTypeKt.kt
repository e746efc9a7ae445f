/*
 * Converts trip types to and from strings: labels for building AEM event and page names,
 * one-letter request codes, and parsing back from codes or labels. The two parsers differ on
 * unknown input: one falls back to round trip, the other returns null.
 */
@file:JvmName("TripTypeKt")

package com.solvotia.airindia.ui.core.helper.enums

fun TripType.getAEMEventName(event: String): String {
    return when (this) {
        TripType.ONE_WAY -> "One Way - " + event
        TripType.ROUND_TRIP -> "Round Trip - " + event
        TripType.MULTI_CITY -> "Multi City - " + event
    }
}

fun TripType.getAEMEventNameForTab(): String {
    return when (this) {
        TripType.ONE_WAY -> "One Way"
        TripType.ROUND_TRIP -> "Round Trip"
        TripType.MULTI_CITY -> "Multi City"
    }
}

fun TripType.getAEMPageName(pageName: String): String {
    return when (this) {
        TripType.ONE_WAY -> pageName + " - One Way"
        TripType.ROUND_TRIP -> pageName + " - Round Trip"
        TripType.MULTI_CITY -> pageName + " - Multi City"
    }
}

/**
 * Gives the single-letter codes O, R or M, which getTripType reads back.
 */
fun TripType.getRequestData(): String {
    return when (this) {
        TripType.ONE_WAY -> "O"
        TripType.ROUND_TRIP -> "R"
        TripType.MULTI_CITY -> "M"
    }
}

/**
 * Accepts either the one-letter code or the camel-case key, case-sensitively; for example "oneway"
 * matches no branch and becomes ROUND_TRIP.
 */
fun String.getTripType(): TripType {
    return when (this) {
        "roundTrip", "R" -> TripType.ROUND_TRIP
        "M", "multiWay" -> TripType.MULTI_CITY
        "oneWay", "O" -> TripType.ONE_WAY
        //defaults to round trip
        else -> TripType.ROUND_TRIP
    }
}

fun String.getTripTypeByKeyWord(): TripType? {
    return when (this) {
        "One Way" -> TripType.ONE_WAY
        "Round Trip" -> TripType.ROUND_TRIP
        "Multi City" -> TripType.MULTI_CITY
        else -> null
    }
}
