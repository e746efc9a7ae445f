// Stand-in for the Maps Compose library (com.google.maps.android:maps-compose, whose POM needs an unserved Compose BOM): the map composables the live flight map calls; no map is drawn (the box shows the map's content slot only).
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PatternItem

/** Map settings; only the style is kept. */
class MapProperties(val mapStyleOptions: MapStyleOptions? = null)

/** The camera of a map: where it looks. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

/** Where a marker stands. */
class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

/** A map with its markers and lines as content; the stand-in shows a plain sea-blue box. */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    content: @Composable () -> Unit = {},
) {
    Box(modifier = modifier.background(Color(0xFFAAC8E4))) { content() }
}

/** A marker on the map; the stand-in draws nothing. */
@Composable
fun Marker(
    state: MarkerState = remember { MarkerState() },
    anchor: Offset = Offset(0.5f, 1f),
    icon: BitmapDescriptor? = null,
    rotation: Float = 0f,
    zIndex: Float = 0f,
) {
}

/** A line through [points] on the map; the stand-in draws nothing. */
@Composable
fun Polyline(
    points: List<LatLng>,
    clickable: Boolean = false,
    color: Color = Color.Black,
    geodesic: Boolean = false,
    jointType: Int = JointType.DEFAULT,
    pattern: List<PatternItem>? = null,
    width: Float = 10f,
) {
}
