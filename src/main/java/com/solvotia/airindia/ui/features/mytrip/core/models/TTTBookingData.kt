/*
 * Holds a PNR and last name together with the form data, title and URL used for a web view.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * lastName and the web view fields are var and can change after construction, while pnr and
 * isTTTPnr cannot.
 */
data class TTTBookingData(
    val pnr: String,
    var lastName: String,
    val isTTTPnr: Boolean = true,
    var webViewFormData :Map<String,String> = emptyMap(),
    var webViewTitle :String = "",
    var webViewUrl :String = "https://travel.example/booking/manage-booking/retrieve"
)
