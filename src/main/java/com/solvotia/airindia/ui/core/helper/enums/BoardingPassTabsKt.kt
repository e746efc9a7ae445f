/*
 * Maps boarding-pass tabs to display labels and back; the reverse lookup compares upper-cased
 * text, so any letter case matches, and unknown labels give null.
 */
@file:JvmName("BoardingPassTabsKt")

package com.solvotia.airindia.ui.core.helper.enums

fun BoardingPassTabs.getAEMEventNameForTabs(): String {
    return when (this) {
        BoardingPassTabs.ACTIVE_FLIGHTS -> "Active Flights"
        BoardingPassTabs.EXPIRED -> "Expired"
    }
}

fun String.getTripTypeByKeyWords(): BoardingPassTabs? {
    return when (this.uppercase()) {
        "Active Flights".uppercase() -> BoardingPassTabs.ACTIVE_FLIGHTS
        "Expired".uppercase() -> BoardingPassTabs.EXPIRED
        else -> null
    }
}
