package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only bDate and flightNumber lack defaults, so every caller must supply them. The flags hold the
 * strings "TRUE"/"FALSE" rather than Booleans, so keep that exact spelling.
 */
data class FlightStatusRequest(
    @b_2("AIRLINE_CODE")
    val airlineCode: String = "AI",
    @b_2("B_DATE")
    val bDate: String,
    @b_2("EXTERNAL_ID")
    val externalId: String = "BOOKING",
    @b_2("FLIGHT_NUMBER")
    val flightNumber: String,
    @b_2("LANGUAGE")
    val language: String = "GB",
    @b_2("SITE")
    val site: String = "O01NO01N",
    @b_2("SO_SITE_FP_TRACES_ON")
    val soSiteFpTracesOn: String = "FALSE",
    @b_2("SO_SITE_FQ_INTERFACE_ACTIVE")
    val soSiteFqInterfaceActive: String = "FALSE",
    @b_2("SO_SITE_HOST_TRACE_ACTIVE")
    val soSiteHostTracesActive: String = "TRUE",
    @b_2("SO_SITE_SI_SAP_REST")
    val soSiteSiSapRest: String = "1ASIUJCP",
    @b_2("TRIP_FLOW")
    val tripFlow: String = "YES",
    @b_2("UI_EMBEDDED_TRANSACTION")
    val uiEmbeddedTransactions: String = "FlightStatusPopUp",
)
