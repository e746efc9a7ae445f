/*
 * Groups lists of cuisine details under string keys; the map stays null until assigned.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

data class FlightMenuUIData(
    var cusines:HashMap<String,List<CuisinesDetails>>?=null
)
