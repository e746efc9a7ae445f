/*
 * Bundles the six tag-group accessors (group, tags, tag routes, flights, flight origin and flight
 * destination) into one immutable value, so one object carries all of them together.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder

import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagRouteDao

/**
 * Because this is a data class, equality compares all six properties, and copy() can replace one
 * of them while keeping the other five.
 */
data class BaggageTrackerTagDB(
    val tagGroup: BaggageTrackerTagGroupDao,
    val tags: BaggageTrackerTagGroupTagDao,
    val tagRoutes: BaggageTrackerTagGroupTagRouteDao,
    val tagFlights: BaggageTrackerTagGroupFlightDao,
    val flightOrigin: BaggageTrackerTagGroupFlightOriginDao,
    val flightDestination: BaggageTrackerTagGroupFlightDestinationDao,
)
