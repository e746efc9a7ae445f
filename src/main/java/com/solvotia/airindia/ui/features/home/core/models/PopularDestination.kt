/*
 * Describes one destination city, its airport, a list of origin airports, and optional image
 * references for three screen sizes.
 */
package com.solvotia.airindia.ui.features.home.core.models

data class PopularDestination(
    val id: Int,
    val city: String,
    val destinationAirport: Airport,
    val fromAirports: List<Airport>,
    val homePageIndex: String? = null,
    val thumbnailImage: String?,
    val mobileImage: String?,
    val tabletImage: String?
)
