/*
 * Pairs an optional card type with two reassignable payloads, all null by default.
 */
package com.solvotia.airindia.ui.features.home.core.models

data class DiscoverDestinationsData(
    val cardType: DiscoverDestinationCardType? = null,
    var myTripMandapaCardData: MyTripMandapaCardData? = null,
    var discoverDestinationApiData: DiscoverDestinationItem? = null
)
