/*
 * Pairs one flight's details with its cabin classes, each mapped to a list of strings.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightCabinClass
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightListDetails

/**
 * Both fields are mutable and null by default, and the LinkedHashMap keeps cabin classes in
 * insertion order.
 */
data class RenreDorDetails(
    var flightListDetails: FlightListDetails? = null,
    var flightCabinClassWithMenuCode: LinkedHashMap<FlightCabinClass, List<String>>? = null,
)
