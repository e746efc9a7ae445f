package app.calmeno.location

import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest

// The live map's jobs, started by the tracker screen on its view model.

/** Looks up the departure and arrival airports of the tracked flight. */
suspend fun CaltaRixViewModel.airportDetailsCoroutine(origin: String, destination: String) =
    AirportDetailsCoroutine(this, origin, destination).run()

/** Polls the tracking service every few seconds until the flight has arrived. */
suspend fun CaltaRixViewModel.aldeViaCoroutine(request: CaltaRixRequest) = AldeViaCoroutine(this, request).run()

/** Follows the stored status of the tracked flight. */
suspend fun CaltaRixViewModel.aldeViaCollector(request: CaltaRixRequest) =
    AldeViaCollector(this, request).collectFlightLocations()

/** Follows the stored positions of the tracked flight and turns them into the drawn route. */
suspend fun CaltaRixViewModel.locationsFetcher(request: CaltaRixRequest) = LocationsFetcher(this, request).fetchLocations()

/** Leaves the tracker of an arrived flight. */
suspend fun CaltaRixViewModel.onBackPressAction() = OnBackPressAction(this)()
