/*
 * Holds the mutable state of a points calculator form; every field is a var with a default, so an
 * empty instance can be built first and filled in as selections are made.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

/**
 * Most selections pair a text field with a code field; tierLevelEnabled starts true and
 * waySelectedIndex starts at 0.
 */
data class PointsCalculatorFormDetails(

    var waySelected: String? = null,
    var waySelectedCode: String? = null,
    var waySelectedIndex: Int = 0,
    var airlineName: String? = null,
    var airlineCode: String? = null,
    var cabinClass: String? = null,
    var cabinClassCode: String? = null,
    var tierLevel: String? = null,
    var tierLevelCode: String? = null,
    var tierLevelEnabled: Boolean = true,
    var originAirportCodeAi: AirportDetails? = null,
    var originName: String? = null,
    var originCode: String? = null,
    var destinationAirportCodeAi: AirportDetails? = null,
    var destinationName: String? = null,
    var destinationCode: String? = null,
    var pointsDataList: List<String> = emptyList(),
    var pointsTabList: List<String> = emptyList(),
    var selectedTabName: String? = null

)
