/*
 * Holds one destination card's content; only discoverIndex is required, and every other field is a
 * nullable String or Image that defaults to null, so the item can still be built from partial
 * data.
 */
package com.solvotia.airindia.ui.features.home.core.models

data class DiscoverDestinationItem(
    val discoverIndex: Int,
    val id: String? = null,
    val city: String? = null,
    val fromAirport: String? = null,
    val homePageIndex: String? = null,
    val image: Image? = null,
    val lastModifiedDate: String? = null,
    val nativeRedirection: String? = null,
    val shortDescription: String? = null,
    val targetedPlatform: String? = null,
    val title: String? = null,
    val toAirport: String? = null,
    val version: String? = null,
    val webRedirectionUrl: String? = null,
)
