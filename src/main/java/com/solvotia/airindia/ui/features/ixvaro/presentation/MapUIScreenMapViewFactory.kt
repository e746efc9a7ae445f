/*
 * Returns a (Context) -> MapView factory that ignores the Context and hands back the supplied
 * MapView. Before returning it, the factory creates the view, and once the map is ready it applies
 * the remembered camera and style, hides the zoom buttons and reports the visible bounds and zoom.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions

internal fun MapUIScreenMapViewFactory(
    mapStyleOptions: MapStyleOptions,
    updateBound: (LatLng, LatLng, Float) -> Unit,
    rememberLatLong: MutableState<LatLng>,
    rememberZoom: MutableFloatState,
    mapView: MapView
): (Context) -> MapView =  { mapView.apply {
    // onCreate must run before getMapAsync, and the empty Bundle restores no saved state.
    onCreate(Bundle())

    getMapAsync { googleMap ->
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
            rememberLatLong.value,
            rememberZoom.floatValue
        ))
        googleMap.setMapStyle(mapStyleOptions)
        googleMap.uiSettings.isZoomControlsEnabled = false
        // These values are read after moveCamera, so the corners and zoom describe the restored
        // position.
        updateBound(
            googleMap.projection.visibleRegion.latLngBounds.northeast,
            googleMap.projection.visibleRegion.latLngBounds.southwest,
            googleMap.cameraPosition.zoom
        )
    }
} }
