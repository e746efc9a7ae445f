/*
 * Draws the fare map once a MapView's GoogleMap is ready and turns taps and camera moves into
 * updates of shared Compose state. invoke asks the view for its map asynchronously. onMapReady
 * then clears the map, may recentre the camera, and adds dot markers, a price bubble for each
 * filtered airport and a source marker, in that order. It finishes by installing the click and
 * camera listeners. Each bubble's snippet carries its airport code, which is how onMarkerClick
 * links a tap back to selectedMarker, markerClicked and mapAirportDetails. Marker looks depend on
 * selectedMarker only at draw time, so a new selection appears only after invoke runs again.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapAirportDetails
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiMapMarkerSelectedTextColor
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Map-ready callback for [MapUIScreen], passed to [MapView.getMapAsync].
 *
 * Draws the airport markers and wires up the marker, map-click and camera listeners.
 */
internal class MapUIScreenMapReadyAction(
    private val uiState: MapUIState,
    private val sourceChanged: MutableState<Boolean>,
    private val rememberLatLong: MutableState<LatLng>,
    private val context: Context,
    private val selectedMarker: MutableState<String>,
    private val sourceLocation: MutableState<AirportDetails>,
    private val selectedMarkerString: (String?) -> Unit,
    private val markerClicked: MutableState<Boolean>,
    private val mapAirportDetails: MutableState<MapAirportDetails?>,
    private val updateBound: (
        tl: LatLng,
        br: LatLng,
        zoom: Float
    ) -> Unit,
) : (MapView) -> Unit {
    /**
     * Each call leads to a full redraw, because onMapReady starts by clearing the map.
     */
    override fun invoke(mapview: MapView) {
        mapview.getMapAsync { googleMap ->
            onMapReady(googleMap = googleMap)
        }
    }

    // Rebuilds all markers and registers the marker, map-click and camera listeners.
    private fun onMapReady(
        googleMap: GoogleMap
    ) {
        // Removing every marker first keeps repeated invokes from stacking duplicate markers.
        googleMap.clear()

        // The camera jumps to rememberLatLong at zoom 4.5 only while the flag is set. Resetting
        // the flag keeps later redraws from undoing where the user has panned.
        if (sourceChanged.value) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(rememberLatLong.value, 4.5f)
            googleMap.moveCamera(cameraUpdate)
            sourceChanged.value = false
        }

        // Each airport with both coordinates gets a small dot marker with no snippet, so
        // onMarkerClick returns false for it. A null list draws no dots.
        uiState.airportMarkerDotList?.forEach {
            val latitude = it.latitude
            val longitude = it.longitude
            if (latitude != null && longitude != null) {
                val airportLatLng = LatLng(latitude, longitude)
                val dotDrawable = ContextCompat.getDrawable(context, R.drawable.ic_marker_dot)
                // A missing drawable leaves the icon null, which gives the map's default marker
                // icon. Otherwise the drawable is drawn into a bitmap at its intrinsic size.
                val dotIcon = if (dotDrawable == null) {
                    null
                } else {
                    dotDrawable.setBounds(0, 0, dotDrawable.intrinsicWidth, dotDrawable.intrinsicHeight)
                    val dotBitmap = Bitmap.createBitmap(
                        dotDrawable.intrinsicWidth,
                        dotDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    dotDrawable.draw(Canvas(dotBitmap))
                    BitmapDescriptorFactory.fromBitmap(dotBitmap)
                }
                val airportMarkerOptions = MarkerOptions().position(airportLatLng)
                    .icon(dotIcon)
                googleMap.addMarker(airportMarkerOptions)
            }
        }

        // Null entries and airports missing either coordinate are skipped; the rest become price
        // bubbles.
        uiState.filteredAirportMarkerList?.forEach { airportData ->
            if (airportData != null) {
                val latitude = airportData.latitude
                val longitude = airportData.longitude
                if (latitude != null && longitude != null) {
                    val latLng = LatLng(latitude, longitude)
                    val currentMarkerOptions: MarkerOptions = MarkerOptions().position(latLng)
                    // Selection is decided here by comparing airport codes and is baked into the
                    // bitmap colours below, so it cannot change until the next redraw.
                    val isSelected = selectedMarker.value == airportData.airportCode

                    // The bubble fill is red for the selected airport and white otherwise. The
                    // text paints below swap colours to match: selected text is white or the
                    // selected-text colour, unselected text is black, gray or red.
                    val strokePaint = Paint().apply {
                        style = Paint.Style.STROKE
                        strokeCap = Paint.Cap.ROUND
                        strokeJoin = Paint.Join.ROUND
                        isAntiAlias = true
                        color = if (isSelected) {
                            aiRedR500.toArgb()
                        } else Color.WHITE
                        style = Paint.Style.FILL
                        textAlign = Paint.Align.CENTER
                        textSize = 30f
                    }

                    // Different font resources are used from API 26 on and below it.
                    val fontFamily = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ResourcesCompat.getFont(context, 2131296259)
                    } else ResourcesCompat.getFont(context, 2131296258)

                    val cityLabelPaint = Paint().apply {
                        strokeCap = Paint.Cap.ROUND
                        strokeJoin = Paint.Join.ROUND
                        isAntiAlias = true
                        color = if (isSelected) {
                            aiMapMarkerSelectedTextColor.toArgb()
                        } else Color.BLACK
                        textAlign = Paint.Align.CENTER
                        strokeWidth = 6f
                        textSize = 32f
                        typeface = fontFamily
                    }

                    val airportCodeAndPricePaint = Paint().apply {
                        strokeCap = Paint.Cap.ROUND
                        strokeJoin = Paint.Join.ROUND
                        isAntiAlias = true
                        color = if (isSelected) {
                            Color.WHITE
                        } else aiRedR500.toArgb()
                        textAlign = Paint.Align.CENTER
                        strokeWidth = 6f
                        textSize = 28f
                        typeface = fontFamily
                    }

                    val grayPaint = Paint().apply {
                        strokeCap = Paint.Cap.ROUND
                        strokeJoin = Paint.Join.ROUND
                        isAntiAlias = true
                        color = if (isSelected) {
                            Color.WHITE
                        } else aiGray.toArgb()
                        textAlign = Paint.Align.CENTER
                        strokeWidth = 6f
                        textSize = 28f
                        typeface = fontFamily
                    }

                    // Bubble geometry in pixels: width = 220 + 80 = 300, bitmap height 190, corner
                    // radius width87Default = 190 / 6 ≈ 31.7. The body spans y 0 to ≈126.7 (2/3 of
                    // 190), and the tail ends in a point at (150, 152), which is 4/5 of 190. The
                    // rows below the tail stay transparent.
                    val strokeWidthPx = 80f
                    val strokeWidthPy = 190f
                    val width: Float = 220f + strokeWidthPx
                    val width87Default = strokeWidthPy / 6

                    // The outline is traced from the top-left with rounded corners via quadTo. The
                    // bottom edge has a tail ≈31.7 px wide centred at x = 150, running from ≈134.2
                    // to ≈165.8. close() joins the last top-edge point back to the start.
                    val path = Path().apply {
                        moveTo(width87Default + 0f, 0f)
                        quadTo(0f, 0f, 0f, width87Default)
                        lineTo(0f, (2 * strokeWidthPy / 3) - width87Default)
                        quadTo(0f, 2 * strokeWidthPy / 3, width87Default, 2 * strokeWidthPy / 3)
                        lineTo((width / 2) - (width87Default / 2), 2 * strokeWidthPy / 3)
                        lineTo(width / 2, 4 * strokeWidthPy / 5)
                        lineTo((width / 2) + (width87Default / 2), 2 * strokeWidthPy / 3)
                        lineTo(width - width87Default, 2 * strokeWidthPy / 3)
                        quadTo(width, 2 * strokeWidthPy / 3, width, (2 * strokeWidthPy / 3) - width87Default)
                        lineTo(width, width87Default)
                        quadTo(width, 0f, width - width87Default, 0f)
                        lineTo(3 * width87Default, 0f)
                        close()
                    }
                    val bitmap =
                        Bitmap.createBitmap(width.toInt(), strokeWidthPy.toInt(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // Draw the bubble shape that anchors the tappable marker.
                    canvas.drawPath(path, strokePaint)

                    // Names longer than 13 characters are cut to their first 13 plus "..", so a
                    // 16-character city shows as 15 characters.
                    val airportCityName =
                        if (airportData.airportCity.toString().length > 13) {
                            airportData.airportCity.toString().substring(
                                0,
                                13
                            ) + ".."
                        } else airportData.airportCity.toString()

                    // All marker text is laid out manually against the bitmap canvas instead of Compose.
                    canvas.drawText(
                        airportCityName,
                        (width / 2),
                        (2 * strokeWidthPy / 4) * 2 / 4 + 5f,
                        cityLabelPaint
                    )

                    // The city baseline sits at 95 × 2 / 4 + 5 = 52.5 px. This ascent-to-descent
                    // height plus 10 px places the baseline of the code-and-price line below it.
                    val cityLabelTextHeight = cityLabelPaint.descent() - (cityLabelPaint.ascent())

                    // A missing code shows " - ". For the currency, the symbol is preferred, then
                    // the currency field, then nothing.
                    val airportCode = airportData.airportCode ?: " - "
                    val destinationCurrency =
                        airportData.currencySymbol ?: airportData.currency ?: ""

                    // Prices of 1000 or more are shortened to thousands with one decimal, so
                    // "1500" becomes "<currency> 1.5k". Lower values, and prices that don't parse
                    // as Int (treated as 0), are shown as given, so "950" becomes "<currency>
                    // 950".
                    val destinationPrice = try {
                        if ((airportData.price?.toIntOrNull() ?: 0) >= 1000) {
                            "$destinationCurrency ${String.format("%.1f", (airportData.price?.toIntOrNull() ?: 0) / 1000.0)}k"
                        } else {
                            "$destinationCurrency ${airportData.price}"
                        }
                    } catch (e: Exception) {
                        "$destinationCurrency ${airportData.price}"
                    }

                    // Both widths are measured with the price paint so the pair can be centred as
                    // one run: start = 150 − (codeWidth + priceWidth) / 2.
                    val airportCodeWidth = airportCodeAndPricePaint.measureText(airportCode)
                    val destinationPriceWidth =
                        airportCodeAndPricePaint.measureText(destinationPrice)
                    val airportCodeAndPriceDestinationStartX =
                        ((width / 2) - ((airportCodeWidth + destinationPriceWidth) / 2))

                    val airPortCodeAndPrice = "$airportCode |"
                    // The code and the price use separate Paints but share one baseline.
                    canvas.drawText(
                        airPortCodeAndPrice,
                        airportCodeAndPriceDestinationStartX + (airportCodeWidth / 2),
                        (2 * strokeWidthPy / 4) * 2 / 4 + cityLabelTextHeight + 10,
                        grayPaint
                    )

                    // The price begins 17 px after the code's measured width. Because the paints
                    // centre text, each x passed to drawText is the middle of its piece, start +
                    // width / 2.
                    val destinationPriceStartX =
                        airportCodeAndPriceDestinationStartX + airportCodeWidth + 17f
                    canvas.drawText(
                        destinationPrice,
                        destinationPriceStartX + (destinationPriceWidth / 2),
                        (2 * strokeWidthPy / 4) * 2 / 4 + cityLabelTextHeight + 10,
                        airportCodeAndPricePaint
                    )

                    // The snippet holds the airport code that onMarkerClick compares with
                    // selectedMarker. The selected bubble gets zIndex 1 so it draws above
                    // overlapping bubbles at 0.
                    val bitmapDescriptorCity = BitmapDescriptorFactory.fromBitmap(bitmap)
                    currentMarkerOptions.icon(bitmapDescriptorCity)
                    currentMarkerOptions.snippet(airportData.airportCode)
                    currentMarkerOptions.zIndex(if (selectedMarker.value == airportData.airportCode) 1f else 0f)

                    googleMap.addMarker(currentMarkerOptions)

                }
            }
        }
        // The source comes from uiState when set, else from sourceLocation. It is added last and
        // carries no snippet, so onMarkerClick returns false for it.
        val source = uiState.sourceAirportDetail ?: sourceLocation.value
        val sourceLatitude = source.latitude
        val sourceLongitude = source.longitude
        if (sourceLatitude != null && sourceLongitude != null) {
            val latLng = LatLng(sourceLatitude, sourceLongitude)
            val currentMarkerOptions: MarkerOptions = MarkerOptions().position(latLng)
            val sourceDrawable = ContextCompat.getDrawable(context, R.drawable.ic_active_marker)
            // The drawable is drawn into a bitmap the same way as the dot icon; a missing drawable
            // leaves the default icon.
            val sourceMarkerOptions = if (sourceDrawable == null) {
                null
            } else {
                sourceDrawable.setBounds(0, 0, sourceDrawable.intrinsicWidth, sourceDrawable.intrinsicHeight)
                val sourceBitmap = Bitmap.createBitmap(
                    sourceDrawable.intrinsicWidth,
                    sourceDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                sourceDrawable.draw(Canvas(sourceBitmap))
                BitmapDescriptorFactory.fromBitmap(sourceBitmap)
            }
            currentMarkerOptions.icon(sourceMarkerOptions)

            googleMap.addMarker(currentMarkerOptions)


        }

        // Listeners are set again on every redraw, replacing the previous ones on the same
        // GoogleMap.
        googleMap.setOnMarkerClickListener {
            onMarkerClick(
                marker = it
            )
        }

        googleMap.setOnMapClickListener {
            onMapClick(
                it = it
            )
        }

        // The idle listener is installed only once a camera move starts. Bounds are therefore
        // reported after the first move settles, not on the initial render.
        googleMap.setOnCameraMoveStartedListener {
            onCameraIdle(googleMap)
        }
    }

    // Tapping the selected marker again clears the selection; tapping another one selects it
    // and publishes its airport details.
    private fun onMarkerClick(
        marker: Marker
    ): Boolean {
        // Only price bubbles carry a snippet. Returning false lets the map run its default tap
        // handling, including for a re-tap that deselects, while returning true consumes the tap.
        if (marker.snippet != null) {
            if (marker.snippet == selectedMarker.value) {
                selectedMarker.value = ""
                markerClicked.value = false
                selectedMarkerString(null)
                return false
            }
            selectedMarker.value = ""
            markerClicked.value = false
            selectedMarker.value = marker.snippet.toString()
            markerClicked.value = true
            // selectedMarkerString is told about the new code only when the snippet is non-empty.
            if (!marker.snippet.isNullOrEmpty()) {
                selectedMarkerString(marker.snippet.toString())
            }
            // find gives the first entry whose code equals the snippet, or null when the list is
            // null or nothing matches.
            try {
                mapAirportDetails.value =
                    uiState.filteredAirportMarkerList?.find { it?.airportCode == marker.snippet }
            } catch (e: Exception) {
                print(e)
            }
            return true
        }

        return false
    }

    private fun onMapClick(
        it: LatLng
    ) {
        // Resets only selectedMarker and markerClicked.
        selectedMarker.value = ""
        markerClicked.value = false
    }
    /**
     * Each time the camera settles, reports the visible region's northeast and southwest corners
     * and the current zoom through updateBound.
     */
    private fun onCameraIdle(
        googleMap: GoogleMap
    ) {
        googleMap.setOnCameraIdleListener {
            val bound = googleMap.projection.visibleRegion
            updateBound(
                bound.latLngBounds.northeast,
                bound.latLngBounds.southwest,
                googleMap.cameraPosition.zoom
            )
        }
    }
}
