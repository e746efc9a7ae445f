/*
 * Pairs optional title and image ids, and an optional travel item, with the HomeRoute it leads to;
 * only route is required.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.solvotia.airindia.ui.features.home.presentation.HomeRoute

data class PrepareToTravelData(
    val titleTextId: Int? = null,
    val imgId: Int? = null,
    val route: HomeRoute,
    val prepareToTravelItem: HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem? = null,
)
