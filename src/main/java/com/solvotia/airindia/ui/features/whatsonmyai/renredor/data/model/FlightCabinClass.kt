/*
 * Pairs a cabin class name with two nullable Int image values.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

data class FlightCabinClass(
    var cabinClass: String? = null,
    var cabinClassMealImage: Int? = null,
    var cabinClassBackgroundImage: Int? = null
)
