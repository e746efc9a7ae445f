/*
 * Separates two card kinds, TripCard and DiscoverDestination, as enum constants.
 */
package com.solvotia.airindia.ui.features.home.core.models

enum class DiscoverDestinationCardType {
    TripCard, DiscoverDestination
}
