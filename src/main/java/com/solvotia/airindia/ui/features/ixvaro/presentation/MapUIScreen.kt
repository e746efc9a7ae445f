/*
 * Renders a flight destination explorer that switches between a Google map of airports and a
 * scrolling list. A header holds the origin and the view mode, a top bar handles sort, favourites,
 * trip type and dates, and overlays show filters, a selected-marker card and alert cards. Data
 * comes in through uiState and baseUIState, and every change goes out through the callbacks. The
 * screen itself keeps only transient UI state: which sheet is open, the view mode, the clicked
 * marker, the picked origin and the picked dates. Changes to origin, dates or trip type all end in
 * selectedAirportDetails with the current origin and date pair, and each calls
 * updateNetworkError(false) instead when offline.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.datetime.CalendarSelectionMode
import com.bratano.aicomponents.filter.FilterBottomSheet
import com.bratano.aicomponents.filter.copy
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.presentation.CalendarScreen
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.core.presentation.NetWorkStatusView
import com.solvotia.airindia.ui.features.ixvaro.components.ClearAllFilters
import com.solvotia.airindia.ui.features.ixvaro.components.FlightSearchAirportList
import com.solvotia.airindia.ui.features.ixvaro.components.FlightSearchAirportListItem
import com.solvotia.airindia.ui.features.ixvaro.components.FlightSearchAirportListItemData
import com.solvotia.airindia.ui.features.ixvaro.components.FlightSearchTopBar
import com.solvotia.airindia.ui.features.ixvaro.components.PriceFilter
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapAirportDetails
import com.solvotia.airindia.ui.features.ixvaro.presentation.components.ShowMapAlertCard
import com.solvotia.airindia.ui.features.ixvaro.presentation.components.ShowMapInfo
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDividerColor
import com.solvotia.airindia.ui.ui.theme.AiGrey80
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.FlightSearchCustomToggleButtonBg
import com.solvotia.airindia.ui.ui.theme.FlightSearchElevationGradient1
import com.solvotia.airindia.ui.ui.theme.FlightSearchElevationGradient2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import loader.AILoader
import flightsearch.formatDateRangeShort as formatFilterDate
import flightsearch.getCabinClassFilterId
import flightsearch.toClassFilterTypes
import flightsearch.toListItemData
import java.util.Locale

/**
 * Apart from the remembered UI flags below, the screen shows only what the caller passes in. The
 * caller must feed each callback's result back into uiState or baseUIState for anything to change
 * on screen. Visible map bounds and zoom go out through updateBound whenever the camera settles.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun MapUIScreen(
    setBaseUIState:(BaseUIState)->Unit,
    uiState: MapUIState,
    updateBound:(LatLng, LatLng, Float)->Unit,
    isFavourite:()->Unit,
    sortByDesc:()->Unit,
    updateFavouriteStatus:(String)->Unit,
    selectedMarkerString:(String)->Unit,
    mapNavigation: (MapSearchRoute, Any) -> Unit,
    onBackPress:()->Unit,
    details:AirportDetails?,
    onFilterDateApplied:(departDate : Long?, returnDate : Long?)->Unit,
    onUpdateNetworkError:(Boolean)->Unit,
    baseUIState: BaseUIState,
    clearFilter:()->Unit,
    filterCount:(Int)->Unit,
    filterState:(List<Filters>)->Unit,
    onTripTypeChanged:(Boolean)->Unit,
    selectedAirportDetails:(AirportDetails, Long?, Long?)->Unit,
    buildBookFlightData:(FlightSearchAirportListItemData) -> Unit,
    updateNetworkError: (Boolean) -> Unit,
    searchDestination:()->Unit,
    updateShowInMap:(Boolean) -> Unit,
    onSearchAvailableFlightClicked:() -> Unit
) {
    // These flags open the filter sheet, the airport search sheet and the calendar, and they last
    // only as long as this composition.
    var showFilterBottomSheet by remember { mutableStateOf(false) }
    // Seeded once from uiState.showInMap, and later changes to uiState.showInMap do not reset it.
    // That is why every toggle in this screen also calls updateShowInMap, keeping both values in
    // step.
    var showInMap by remember { mutableStateOf(uiState.showInMap) }
    var showAirportSearchBottomSheet by remember { mutableStateOf(false) }
    // Set when an origin is picked and cleared by the map update block after it animates the
    // camera, so the animation runs once per pick.
    var sourceChanged by remember { mutableStateOf(false) }
    var showCalendar by remember { mutableStateOf(false) }
    // True while the card for a clicked marker should show. Map taps, the favourites filter, trip
    // type changes and origin changes all clear it.
    var markerClicked by remember { mutableStateOf(false) }
    // Neither value is ever reassigned, so the map always opens at this fixed point and zoom. The
    // animation after an origin change also targets this same point.
    val rememberZoom by remember { mutableFloatStateOf(4.5F) }
    val rememberLatLong : LatLng by remember {mutableStateOf(LatLng(20.5937, 78.9629))}
    // Always intercepts system back. It first restores the bottom navigation and a transparent
    // status bar. In list mode it then switches back to the map instead of leaving, and only from
    // map mode does it call onBackPress.
    BackHandler {
        setBaseUIState(baseUIState.copy(bottomNavigationVisibility = true, statusBarColor = AiTransparent))
        if (!showInMap) {
            updateShowInMap(true)
            showInMap = true
        } else {
            onBackPress()
        }
    }
    // Filled from the tag of the last clicked marker when that tag is a MapAirportDetails.
    var mapAirportDetails by remember { mutableStateOf(MapAirportDetails()) }
    // Airport code of the last clicked marker, or empty when nothing is selected.
    var selectedMarker by remember { mutableStateOf("") }
    val context = LocalContext.current
    // Origin picked from the airport search sheet. It is the fallback whenever
    // uiState.sourceAirportDetail is null, both here and in every callback below.
    var sourceLocation by remember { mutableStateOf(AirportDetails(airportCode = "")) }
    // Departure and return dates last picked in the calendar, passed along whenever the origin or
    // trip type changes. It starts as 0L with no return date, and a null departure from the
    // calendar is also stored as 0L.
    var selectedDatePair by remember { mutableStateOf(Pair<Long?,Long?>(0L,null)) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 12.dp)
            ) {
                // Unlike BackHandler, this reads uiState.showInMap rather than the local flag. In
                // map mode it leaves the screen; in list mode it switches to the map without
                // touching the status bar or bottom navigation.
                Image(
                    painter = painterResource(id = R.drawable.ic_back_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clip(CircleShape)
                        .clickable(
                            onClick = {
                                if (uiState.showInMap) {
                                    onBackPress()
                                } else {
                                    updateShowInMap(true)
                                    showInMap = true
                                }
                            },
                        )
                )
                // Origin chip: tapping anywhere on it opens the airport search sheet handled at
                // the end of this function.
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(100))
                        .clickable {
                            showAirportSearchBottomSheet = true
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(10.dp))
                    // Shows the code from uiState when present, otherwise the locally picked
                    // origin, and an empty code shows as blank text.
                    Text(
                        text = uiState.sourceAirportDetail?.airportCode ?: sourceLocation.airportCode.orEmpty(),
                        modifier = Modifier.padding(vertical = 6.dp),
                        color = AiTextPrimaryRed,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.subTitleL
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_airport2),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                }
                // Conditionally show either List View or Map View
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    // The switch's own thumb icon is drawn fully transparent, so only the two
                    // track icons below show the mode, and checked means map view. Track and
                    // border use one colour in both states, so the tint of those icons is the only
                    // visual cue.
                    Switch(
                        checked = showInMap,
                        onCheckedChange = {
                            showInMap = it
                            updateShowInMap(it)
                        },
                        thumbContent = {
                            Icon(
                                painter = if (showInMap) {
                                    painterResource(R.drawable.ic_map_view)
                                } else {
                                    painterResource(R.drawable.ic_list_view)
                                },
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .alpha(0F)
                            )
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = AiWhite,
                            checkedTrackColor = FlightSearchCustomToggleButtonBg,
                            checkedBorderColor = FlightSearchCustomToggleButtonBg,
                            uncheckedThumbColor = AiWhite,
                            uncheckedTrackColor = FlightSearchCustomToggleButtonBg,
                            uncheckedBorderColor = FlightSearchCustomToggleButtonBg
                        )
                    )
                    // Map icon at the right end of the track; the list icon at the left uses the
                    // opposite tint. For example, showInMap false gives a red list icon and a grey
                    // map icon.
                    Icon(
                        painter = painterResource(R.drawable.ic_map_view),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 8.dp)
                            .size(14.dp),
                        tint = if (showInMap) AiRedR500 else AiGrey80
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_list_view),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 8.dp)
                            .size(12.dp),
                        tint = if (!showInMap) AiRedR500 else AiGrey80
                    )
                }
            }
            Divider(
                modifier = Modifier
                    .height(1.dp),
                color = AiDividerColor
            )
            // Arguments are positional: the first lambda sorts and the second toggles the
            // favourites filter. Then come the trip type handler, an empty handler, and the
            // handler that opens the calendar.
            FlightSearchTopBar(
                Modifier.fillMaxWidth(),
                uiState.roundTrip,
                uiState,
                {
                    sortByDesc()
                },
                {
                    // The marker selection is cleared because the favourites filter changes which
                    // airports are shown.
                    isFavourite()
                    selectedMarker = ""
                    markerClicked = false
                },
                formatFilterDate(uiState.filterDate),
                baseUIState,
                showInMap,
                PriceFilter.NONE,
                { isRoundTrip ->
                    if (baseUIState.isConnected) {
                        // Online, the new trip type is reported and airport details are requested
                        // again for the current origin and stored dates. For example, an origin
                        // picked in search with stored dates (D, null) re-requests with exactly
                        // those values. The open marker card is then closed.
                        onTripTypeChanged(isRoundTrip)
                        selectedAirportDetails(
                            uiState.sourceAirportDetail ?: sourceLocation,
                            selectedDatePair.first,
                            selectedDatePair.second
                        )
                        selectedMarker = ""
                        markerClicked = false
                    } else {
                        // Offline, nothing changes except the network error callback, which
                        // receives false.
                        updateNetworkError(false)
                    }
                },
                {},
                {
                    showCalendar = true
                }
            )
            // Takes all the height left below the top bar. Children added after the Crossfade are
            // drawn above it, so the loader, filter row and cards overlay the map or list.
            Box(modifier = Modifier.weight(1f)) {
                // Cross-fades between map content (true) and list content (false); during the
                // fade, both branches are composed.
                Crossfade(
                    targetState = showInMap,
                    modifier = Modifier.fillMaxSize(),
                    label = "content"
                ) { isMapView ->
                    val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
                    if (isMapView) {
                        // The MapView is remembered only while the map branch is composed.
                        // Switching to the list disposes it, and the effect below pauses and
                        // destroys it, so returning to the map builds a fresh view at the fixed
                        // start position.
                        val mapView = remember { MapView(context) }
                        DisposableEffect(mapView) {
                            onDispose {
                                mapView.onPause()
                                mapView.onDestroy()
                            }
                        }
                        // factory runs once per MapView and drives the view's lifecycle by hand
                        // with onCreate(null) and onResume(). The only other lifecycle calls it
                        // receives are the pause and destroy on dispose. Once the map is ready,
                        // factory applies the style, places the camera and registers the idle
                        // listener.
                        AndroidView(
                            factory = {
                                mapView.apply {
                                    onCreate(null)
                                    onResume()
                                    // The style is loaded from a raw resource each time this
                                    // branch composes and applied when the map becomes ready.
                                    getMapAsync { googleMap ->
                                        googleMap.setMapStyle(mapStyleOptions)
                                        googleMap.moveCamera(
                                            CameraUpdateFactory.newLatLngZoom(rememberLatLong, rememberZoom)
                                        )
                                        // Fires after every pan or zoom settles, and after the
                                        // initial moveCamera. It reports the visible corners,
                                        // north-east then south-west, together with the current
                                        // zoom.
                                        googleMap.setOnCameraIdleListener {
                                            val bounds = googleMap.projection.visibleRegion.latLngBounds
                                            updateBound(bounds.northeast, bounds.southwest, googleMap.cameraPosition.zoom)
                                        }
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                            onReset = {},
                            update = { view ->
                                view.getMapAsync { googleMap ->
                                    if (sourceChanged) {
                                        // Runs only after a new origin is picked: it pans with
                                        // animation to rememberLatLong and clears the flag so
                                        // later updates skip this step.
                                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(rememberLatLong))
                                        sourceChanged = false
                                    }
                                    // The update block runs again on recompositions, so this
                                    // listener is replaced each time and compares against the
                                    // current uiState and sourceLocation. Returning false keeps
                                    // the map's default marker behaviour, which moves the camera
                                    // to the marker and opens its info window if it has one.
                                    googleMap.setOnMarkerClickListener { marker ->
                                        val airportCode = marker.title.orEmpty()
                                        // The source airport's own marker does not open a card
                                        if (airportCode != (uiState.sourceAirportDetail ?: sourceLocation).airportCode) {
                                            // A non-origin marker selects its airport, asks for
                                            // its details through selectedMarkerString and opens
                                            // the card at the bottom.
                                            selectedMarker = airportCode
                                            selectedMarkerString(airportCode)
                                            markerClicked = true
                                            (marker.tag as? MapAirportDetails)?.let { mapAirportDetails = it }
                                        }
                                        false
                                    }
                                    // Tapping empty map closes the marker card.
                                    googleMap.setOnMapClickListener {
                                        selectedMarker = ""
                                        markerClicked = false
                                    }
                                }
                            }
                        )
                    } else {
                        // List branch with no airports. If imageLoading, the loader shows over an
                        // empty column. Otherwise, once loading ends, noDestination shows an info
                        // view whose action switches to the map and starts the available-flight
                        // search, and any other case shows an info view with no action. While
                        // isLoading, only an empty column is drawn, and the loader further down is
                        // the indicator.
                        if (uiState.listViewAirports.isEmpty()) {
                            if (uiState.imageLoading) {
                                AILoader(true, onDismissRequest = {})
                                Column(modifier = Modifier.fillMaxSize()) {}
                            } else {
                                if (!uiState.isLoading) {
                                    if (uiState.noDestination) {
                                        ShowMapInfo(true) {
                                            updateShowInMap(true)
                                            showInMap = true
                                            onSearchAvailableFlightClicked()
                                        }
                                    } else {
                                        ShowMapInfo {}
                                    }
                                } else {
                                    Column(modifier = Modifier.fillMaxSize()) {}
                                }
                            }
                        } else {
                            // With airports present, imageLoading still replaces the list with the
                            // loader.
                            if (uiState.imageLoading) {
                                AILoader(true, onDismissRequest = {})
                                Column(modifier = Modifier.fillMaxSize()) {}
                            } else {
                                // Item clicks are ignored, and the favourite action toggles by
                                // airport code. The booking action casts the item to
                                // FlightSearchAirportListItemData, which throws if the list hands
                                // back any other type.
                                FlightSearchAirportList(
                                    Modifier.fillMaxSize(),
                                    uiState.listViewAirports,
                                    { _ -> },
                                    { airportCode ->
                                        updateFavouriteStatus(airportCode)
                                    },
                                    { _, item ->
                                        buildBookFlightData(item as FlightSearchAirportListItemData)
                                    }
                                )
                            }
                        }
                    }
                    // A thin shadow under the top bar and a taller fade at the bottom behind the
                    // filter row, both drawn over the map or list.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .height(8.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(FlightSearchElevationGradient1, FlightSearchElevationGradient2)
                                )
                            )
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .height(100.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(FlightSearchElevationGradient2, FlightSearchElevationGradient1)
                                )
                            )
                    )
                }

                // Connectivity banner over the content, driven by uiState.connectivityVisibility
                // and the connection flag in baseUIState.
                NetWorkStatusView(
                    status = uiState.connectivityVisibility,
                    lastUpdatedTimeLocalTime = 0,
                    isConnected = baseUIState.isConnected,
                    onUpdateNetworkError = onUpdateNetworkError,
                    lastUpdatedTime = null
                )
                // Full-screen loader for data loads, separate from the imageLoading loader in the
                // list branch.
                if (uiState.isLoading) {
                    AILoader(true, onDismissRequest = {})
                }
                // Bottom overlay, stacked from top to bottom: the filter row, then the marker
                // card, then any alert card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 8.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box {
                            // The cabin class filter is the one with id 2, as built for the filter
                            // sheet below, and its type is taken to be FilterType.List, so any
                            // other type makes the cast throw. classValue is the uppercased title
                            // of the first selected sub-filter in its first group, or ECONOMY when
                            // none is selected or the group is missing. It stays empty if
                            // filterState has no id 2 filter at all.
                            if (uiState.filterCount != 0) {
                                var classValue = ""
                                uiState.filterState.find { it.id == 2L }?.let { filter ->
                                    classValue = (filter.filterTypes as FilterType.List).data?.get(0)
                                        ?.subFilters?.find { subFilter -> subFilter.isSelected == true }
                                        ?.title?.uppercase(Locale.ROOT) ?: "ECONOMY"
                                }
                                // Clear-all shows when more than one filter is active, or when one
                                // is active and it is not an economy cabin choice. For example,
                                // count 1 with Economy hides it, while count 1 with Business shows
                                // it. Count 1 with no id 2 filter also shows it, because
                                // classValue stays empty.
                                if (uiState.filterCount > 1 || (uiState.filterCount == 1 && classValue.uppercase(Locale.ROOT) != "ECONOMY")) {
                                    ClearAllFilters {
                                        clearFilter()
                                    }
                                }
                            }
                        }
                        // Fully qualified because Filters here names the imported model class. A
                        // count of zero is passed as 1, and tapping the button opens the filter
                        // sheet.
                        com.solvotia.airindia.ui.features.ixvaro.components.Filters(
                            if (uiState.filterCount == 0) 1 else uiState.filterCount
                        ) {
                            showFilterBottomSheet = true
                        }
                    }
                    // The marker card appears only in map mode after a non-origin marker tap, and
                    // only once uiState.selectedMarker converts to item data; until then the row
                    // stays empty.
                    if (showInMap && markerClicked) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Row(modifier = Modifier.fillMaxWidth()) {
                            val data = uiState.selectedMarker?.toListItemData()
                            data?.let {
                                // Tapping the card books through buildBookFlightData. The
                                // favourite action toggles the airport and then requests its
                                // details again, so the card can reflect the new status.
                                FlightSearchAirportListItem(
                                    Modifier,
                                    0.dp,
                                    it,
                                    onItemClicked = {
                                        buildBookFlightData(it)
                                    },
                                    onAirportFavouriteClicked = {
                                        updateFavouriteStatus(it.airportCode)
                                        selectedMarkerString(it.airportCode)
                                    }
                                )
                            }
                        }
                    }

                    // No favourite airports to show on the map
                    if (uiState.listViewAirports.isEmpty() && showInMap && uiState.isFavorite && !uiState.noDestination && !uiState.isLoading) {
                        // With the favourites filter on and nothing to list, the marker selection
                        // is reset each time this composes, and an alert with no action is shown.
                        selectedMarker = ""
                        markerClicked = false
                        ShowMapAlertCard {}
                    }
                    // Requiring noDestination here, and its negation in the alert above, means the
                    // two alerts never show together. This one offers the available-flight search.
                    if (uiState.noDestination && showInMap && !uiState.isLoading) {
                        ShowMapAlertCard(true) {
                            onSearchAvailableFlightClicked()
                        }
                    }
                }
                // FilterBottomSheet
                if (showFilterBottomSheet) {
                    // Default filter set, used only while uiState.filterState is empty. It holds
                    // cabin class (id 2), a list built from classTypeList with a default
                    // sub-filter from getCabinClassFilterId when that list is non-null. It also
                    // holds a single-selection budget field (id 1) that starts empty. Once filters
                    // have been reported back through filterState, those replace these defaults.
                    val classFilterType = toClassFilterTypes(uiState.classTypeList)

                    val filterData = listOf(
                        Filters(
                            title1 = "Cabin Class",
                            title2 = "Cabin Class",
                            filterTypes = FilterType.List(classFilterType),
                            id = 2L,
                            defaultSelectionSubFilterId = uiState.classTypeList?.let {
                                getCabinClassFilterId(
                                    it
                                )
                            }
                        ),
                        Filters(title1 = "Budget", title2 = "Budget",
                            filterTypes = FilterType.NumberInputField(value = ""),
                            allowMultipleSelection = false,
                            id = 1
                        )
                    )

                    val defaultFilterData = uiState.filterState.ifEmpty { filterData }

                    // Currency comes from the first listed airport, so an empty list passes an
                    // empty currency to the sheet.
                    val currency = uiState.listViewAirports.firstOrNull()?.currency ?: ""
                    // Every change is sent up at once: the full filter list, and the number of
                    // filters whose isSelected() is true. That count later drives the clear-all
                    // and badge logic above.
                    FilterBottomSheet(
                        data = defaultFilterData.copy(),
                        currency = currency,
                        onFiltersChanged = { filters ->
                            filterState(filters)
                            filterCount(filters.count { it.isSelected() })
                        },
                        onDismiss = {
                            showFilterBottomSheet = false
                        }
                    )
                }
                // Show CalendarScreen when necessary
                if (showCalendar) {
                    // Round trips allow picking a departure and return range, one-way trips a
                    // single date; selection is enabled only from today onward.
                    CalendarScreen(
                        calendarSelectionType = if (uiState.roundTrip) {
                            CalendarSelectionMode.MULTI_SELECTION
                        } else {
                            CalendarSelectionMode.SINGLE_SELECTION
                        },
                        title = stringResource(R.string.select_dates),
                        selectedStartDate = uiState.filterDate.first,
                        selectedEndDate = uiState.filterDate.second,
                        enabledStartDate = DateUtils.getTodayMillis(),
                        onDateSelection = { departDate, returnDate ->
                            showCalendar = false
                            if (baseUIState.isConnected) {
                                // Online, the dates are applied and stored for later origin or
                                // trip type changes, with a null departure kept as 0L. Airport
                                // details are then requested again with the raw picked dates. The
                                // calendar closes even when offline.
                                onFilterDateApplied(departDate, returnDate)
                                selectedDatePair = Pair(departDate ?: 0L, returnDate)
                                selectedAirportDetails(uiState.sourceAirportDetail ?: sourceLocation, departDate, returnDate)
                            } else {
                                updateNetworkError(false)
                            }
                        },
                        onDismiss = { showCalendar = false }
                    )
                }
                if (showAirportSearchBottomSheet) {
                    // Airport picker for the origin. Its result is acted on only when it is an
                    // AirportDetails with both latitude and longitude set.
                    CoreUIInteractor(
                        screen = CoreScreen.SEARCH,
                        stringResource(R.string.select_airport),
                        data = GetOriginBasedDestination(originAirportCode = null, destinationAirportCode = null, isFromClicked = true),
                        onSuccessCallback = { selectedLocation, _, _ ->
                            if (selectedLocation is AirportDetails && selectedLocation.latitude != null && selectedLocation.longitude != null) { // Safe check for AirportDetails instance
                                // Online, the pick becomes the local origin, flags the camera
                                // animation, clears the marker card and requests details with the
                                // stored dates. Offline, it only reports the network error. The
                                // sheet closes in every case, including results that are ignored.
                                if (baseUIState.isConnected) {
                                    sourceChanged = true
                                    sourceLocation = selectedLocation
                                    selectedMarker = ""
                                    markerClicked = false
                                    selectedAirportDetails(selectedLocation, selectedDatePair.first, selectedDatePair.second)
                                } else {
                                    updateNetworkError(false)
                                }
                            }
                            // Close bottom sheet
                            showAirportSearchBottomSheet = false
                        },
                        onDismiss = {
                            showAirportSearchBottomSheet = false
                        },
                    )
                }
            }
        }
    }
}
