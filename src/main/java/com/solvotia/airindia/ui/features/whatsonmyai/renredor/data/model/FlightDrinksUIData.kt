/*
 * Wraps an optional map from String keys to lists of CuisinesDetails.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

data class FlightDrinksUIData(
    var drinks: HashMap<String, List<CuisinesDetails>>? = null
)
