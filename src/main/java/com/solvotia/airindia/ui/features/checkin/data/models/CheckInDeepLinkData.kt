/*
 * Holds one mutable, nullable pnr value, null until a caller assigns it.
 */
package com.solvotia.airindia.ui.features.checkin.data.models

data class CheckInDeepLinkData(
    var pnr: String? = null
)
