/*
 * Accepts a MapView, does nothing with it and returns Unit.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

import com.google.android.gms.maps.MapView

@Suppress("IgnoredParameter")
internal fun MapUIScreenMapViewCallback(mapView: MapView) = Unit
