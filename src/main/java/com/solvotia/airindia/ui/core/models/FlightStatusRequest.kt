/*
 * Holds the body of a flight-status request as a fixed set of string fields, which Gson writes
 * under the upper-case keys given by each SerializedName annotation.
 */
package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

/**
 * Only bDate and flightNumber have no default, so callers must pass them. Every other field falls
 * back to a constant string. The flags hold the text "TRUE" or "FALSE" rather than Booleans, so
 * they serialize as quoted strings.
 */
data class FlightStatusRequest(
    @SerializedName("AIRLINE_CODE")
    val airlineCode: String = "AI",
    @SerializedName("B_DATE")
    val bDate: String,
    @SerializedName("EXTERNAL_ID")
    val externalId: String = "BOOKING",
    @SerializedName("FLIGHT_NUMBER")
    val flightNumber: String,
    @SerializedName("LANGUAGE")
    val language: String = "GB",
    @SerializedName("SITE")
    val site: String = "O01NO01N",
    @SerializedName("SO_SITE_FP_TRACES_ON")
    val soSiteFpTracesOn: String = "FALSE",
    @SerializedName("SO_SITE_FQ_INTERFACE_ACTIVE")
    val soSiteFqInterfaceActive: String = "FALSE",
    @SerializedName("SO_SITE_HOST_TRACE_ACTIVE")
    val soSiteHostTracesActive: String = "TRUE",
    @SerializedName("SO_SITE_SI_SAP_REST")
    val soSiteSiSapRest: String = "1ASIUJCP",
    @SerializedName("TRIP_FLOW")
    val tripFlow: String = "YES",
    @SerializedName("UI_EMBEDDED_TRANSACTION")
    val uiEmbeddedTransactions: String = "FlightStatusPopUp",
)
