/*
 * Gathers eleven PNR-side DAO references into one immutable value that BaggageTrackerDataBase
 * holds next to the tag-side holder. The property names follow a nesting: a PNR, its bounds, each
 * bound's flights with origin and destination, passengers, and tags with their route, flights,
 * origins and destinations. The class holds no logic, so callers decide which DAOs to use and in
 * what order.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrPassengerDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightDestinationDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagFlightOriginDao
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagRouteDao

/**
 * As a data class, equals, hashCode and copy() cover all eleven DAO properties. The class only
 * stores the references it is given and never creates or closes them.
 */
data class BaggageTrackerPnrDB(
    val pnr: BaggageTrackerPnrDao,
    val bounds: BaggageTrackerPnrBoundDao,
    val boundFlights: BaggageTrackerPnrFlightDao,
    val boundFlightOrigin: BaggageTrackerPnrFlightOriginDao,
    val boundFlightDestination: BaggageTrackerPnrFlightDestinationDao,
    val passengers: BaggageTrackerPnrPassengerDao,
    val tags: BaggageTrackerPnrTagDao,
    val tagRoute: BaggageTrackerPnrTagRouteDao,
    val tagFlights: BaggageTrackerPnrTagFlightDao,
    val tagFlightOrigin: BaggageTrackerPnrTagFlightOriginDao,
    val tagFlightDestination: BaggageTrackerPnrTagFlightDestinationDao
)
