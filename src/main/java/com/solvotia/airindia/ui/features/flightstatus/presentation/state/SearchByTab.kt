/*
 * The three search modes: flight number, PNR and route.
 */
package com.solvotia.airindia.ui.features.flightstatus.presentation.state

enum class SearchByTab {
    FLIGHT_NO, PNR, ROUTE

}
