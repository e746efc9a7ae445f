/*
 * Draws a styled Google Map of one flight's progress, with the departure and arrival airports,
 * their city labels, the plane, the route flown and the remaining leg. Coordinates come from the
 * UI state, and any missing value falls back to 0.0. The camera state is remembered once and then
 * re-centred by an effect when the route or departure details change. The heading is recomputed on
 * every composition. The flight state string is resolved to an arrival status, which decides
 * whether the arrival icon shows and how the plane marker looks.
 */
package app.calmeno.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import app.geo.GeoUtil
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import flightstate.FlightArrivalStatusResolver
import status.FlightArrivalStatus
import com.solvotia.airindia.ui.features.calmeNo.presentation.state.CaltaRixUIState
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
fun MapComponent(flightStatusUIState: CaltaRixUIState) {
    val context = LocalContext.current
    // The style JSON is read from a raw resource on every composition and wrapped into the
    // MapProperties used by the map below.
    val json = AIUtils.readJsonFromResource(context, R.raw.light_style)

    val properties = MapProperties(mapStyleOptions = MapStyleOptions(json))

    val departureLatlong =
        flightStatusUIState.departedAirportDetails?.let {
            // Each coordinate falls back on its own, so latitude null with longitude 72.8 gives
            // LatLng(0.0, 72.8). A missing airport gives LatLng(0.0, 0.0).
            LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
        } ?: LatLng(0.0, 0.0)

    val arrivalLatlong =
        flightStatusUIState.arrivalAirportDetails?.let {
            LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
        } ?: LatLng(0.0, 0.0)

    // The plane is drawn at the latest route point. With no route, or an empty one, it sits on the
    // departure airport.
    val initialFlightPosition =
        flightStatusUIState.getFlightRoutePosition?.lastOrNull()
            ?: departureLatlong

    val cameraPositionState =
        rememberCameraPositionState {
            position =
                CameraPosition(
                    initialFlightPosition,
                    4f,
                    0f,
                    0f,
                )
        }

    // This relaunches when the route list or departure details change and re-centres on the plane
    // at zoom 4. A change to arrival details alone does not relaunch it.
    LaunchedEffect(flightStatusUIState.getFlightRoutePosition, flightStatusUIState.departedAirportDetails) {
        val target = initialFlightPosition

        cameraPositionState.position =
            CameraPosition(
                target,
                4f,
                0f,
                0f,
            )
    }

    val planeHeading =
        remember {
            mutableFloatStateOf(
                GeoUtil.bearing(initialFlightPosition, arrivalLatlong),
            )
        }

    // The bearing is taken from the plane's current position toward the arrival airport, not from
    // the departure airport.
    planeHeading.floatValue = GeoUtil.bearing(initialFlightPosition, arrivalLatlong)

    GoogleMap(
        modifier = Modifier.fillMaxSize(1f),
        cameraPositionState = cameraPositionState,
        properties = properties,
    ) {
        // These MarkerStates are created fresh on each composition without remember, so marker
        // positions track the current coordinates.
        val markerState = MarkerState(position = initialFlightPosition)
        // Each city label sits at a point computed from its airport and the opposite airport.
        // Anchor (0.5, 1) puts the bottom centre of the text bitmap on that point.
        val getDepartureNamePosition =
            MarkerState(GeoUtil.offsetPosition(departureLatlong, arrivalLatlong))

        val getArrivalNamePosition =
            MarkerState(GeoUtil.offsetPosition(arrivalLatlong, departureLatlong))

        val departureLatLng = MarkerState(departureLatlong)

        val arrivalLatLng = MarkerState(arrivalLatlong)

        Marker(
            state = getDepartureNamePosition,
            anchor = Offset(0.5f, 1f),
            icon =
                AIUtils.setCustomMapText(
                    flightStatusUIState.departedAirportDetails?.airportCity?.uppercase() ?: "",
                    context,
                ),
            zIndex = 2f,
        )

        val flightState =
            flightStatusUIState.caltaRixUIData?.flightState.orEmpty()

        val showArrivalMarker =
            FlightArrivalStatusResolver.resolve(flightState) != FlightArrivalStatus.ARRIVED

        if (showArrivalMarker) {
            // Anchor y 0.7 places the icon's point 70% down its height on the arrival coordinate.
            Marker(
                state = arrivalLatLng,
                anchor = Offset(0.5f, 0.7f),
                icon =
                    AIUtils.bitmapDescriptor(
                        context = context,
                        res = R.drawable.ic_landed_9,
                    ),
                zIndex = 2f,
            )
        }

        Marker(
            state = departureLatLng,
            anchor = Offset(0.5f, 0.35f),
            icon =
                AIUtils.bitmapDescriptor(
                    context = context,
                    res = R.drawable.ic_map_popup,
                ),
            zIndex = 2f,
        )

        Marker(
            state = getArrivalNamePosition,
            anchor = Offset(0.5f, 1f),
            icon =
                AIUtils.setCustomMapText(
                    flightStatusUIState.arrivalAirportDetails?.airportCity?.uppercase() ?: "",
                    context,
                ),
            zIndex = 2f,
        )

        // Once the flight is ARRIVED, the plane switches to the arrived icon with rotation 0.
        // Otherwise the top-down icon is turned to planeHeading.
        Marker(
            state = markerState,
            anchor = Offset(0.5f, 0.35f),
            icon =
                AIUtils.bitmapDescriptor(
                    context = context,
                    res =
                        if (FlightArrivalStatusResolver.resolve(flightState) != FlightArrivalStatus.ARRIVED)
                            R.drawable.ic_plane_top_16 else R.drawable.ic_plane_arrived_16,
                ),
            rotation =
                if (FlightArrivalStatusResolver.resolve(flightState) != FlightArrivalStatus.ARRIVED)
                    planeHeading.floatValue
                else
                    0f,
            zIndex = 2f,
        )

        // Solid white line along the flight route
        Polyline(
            points = flightStatusUIState.getFlightRoutePosition ?: emptyList(),
            color = aiWhite,
            geodesic = false,
            clickable = false,
            jointType = JointType.ROUND,
        )

        // Dotted geodesic arc from the plane to the arrival airport
        Polyline(
            points = listOf(initialFlightPosition, arrivalLatlong),
            color = aiWhite,
            geodesic = true,
            clickable = false,
            pattern = listOf(Dot(), Gap(20f)),
            jointType = JointType.DEFAULT,
            width = 5f,
        )
    }
}
