/*
 * Names the two screens the map flight search can show.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

enum class MapSearchRoute {
    MAP_SEARCH_SCREEN,
    MAP_DESTINATION_DETAIL_SCREEN
}
