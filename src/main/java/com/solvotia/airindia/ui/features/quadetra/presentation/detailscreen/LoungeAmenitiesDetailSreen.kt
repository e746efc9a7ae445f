/*
 * Shows the detail screen for the lounge in uiState.selectedLounge. The screen has a header with a
 * back button and the lounge name in upper case, a card with location, opening times and walking
 * directions, and a card that lists every named product across the lounge's facilities, each with
 * an icon. Derived values are recomputed from uiState on each recomposition. The location text is
 * different: a LaunchedEffect keyed on the terminal, floor and gate parts writes it into
 * remembered state, so it appears only after the first composition. The system back press and the
 * on-screen back button make the same call to the optional navigation callback.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.detailscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraRoute
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraUIState
import com.solvotia.airindia.ui.features.quadetra.presentation.components.EnumLoungeAmenities
import com.solvotia.airindia.ui.features.quadetra.presentation.components.getEnumLoungeAmenities
import com.solvotia.airindia.ui.ui.theme.AiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.AiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.LocalAICustomTypography
import timeformat.OpeningTimesFormatter
import header.LabeledButton

/**
 * If selectedLounge is null, everything degrades to empty: no location text, no opening-times or
 * directions rows, a null header title and an amenities card with only its heading.
 */
@Composable
fun LoungeAmenitiesScreen(
    uiState: QuadeTraUIState,
    quadeTraNavigation: ((QuadeTraRoute, extraData: Any?) -> Unit)? = null
) {
    // Page Load Event
    OnPageLoadEvent("Lounge Finder Details")

    // Read during composition because OpeningTimesFormatter below needs a Context and the
    // composition local can only be read here.
    val context = LocalContext.current

    // Handle Back Navigation
    BackHandler {
        // Same route as the on-screen back button. When quadeTraNavigation is null, back
        // presses are still intercepted but do nothing.
        quadeTraNavigation?.invoke(QuadeTraRoute.LOUNGE_FINDER_DETAILS, null)
    }

    // Lounge Location Details
    var selectedAirport by remember { mutableStateOf("") }
    // Rebuilt on every recomposition in the fixed order terminal, floor, gate, skipping null
    // parts. For example, terminal "T3", floor null and gate "12" give ["T3", "12"].
    val locationDataArray = arrayListOf<String>()
    uiState.selectedLounge?.terminal?.let { locationDataArray.add(it) }
    uiState.selectedLounge?.floor?.let { locationDataArray.add(it) }
    uiState.selectedLounge?.gate?.let { locationDataArray.add(it) }
    // There are two separate effect call sites. If the parts later become empty, the else effect
    // enters composition and clears text left over from an earlier lounge.
    if (locationDataArray.isNotEmpty()) {
        // Keyed on the parts, so the text is rebuilt from scratch whenever they change.
        // The result is "T3, 12, " for the example above. The trailing separator is removed where
        // the text is displayed.
        LaunchedEffect(locationDataArray.toList()) {
            // Resetting first stops a re-run of the effect from appending the parts a second time.
            selectedAirport = ""
            for (i in locationDataArray) {
                selectedAirport = selectedAirport + i + ", "
            }
            selectedAirport.removeSuffix(", ")
        }
    } else {
        // Keyed on Unit, so it runs once each time this branch enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            selectedAirport = ""
        }
    }

    // Lounge Opening Times
    var openingTimes = uiState.selectedLounge?.openingTimes
    // Only non-empty text is passed to the formatter. Null or "" stays as it is, and that hides
    // the opening-times row and its divider further down.
    if (!openingTimes.isNullOrEmpty()) {
        openingTimes = OpeningTimesFormatter.formatOpeningTimes(context, openingTimes)
    }

    // Lounge Name
    val navTitle = uiState.selectedLounge?.loungeName?.uppercase()

    // Lounge Finder - Back Button
    val backText = stringResource(R.string.label_back)
    // Status and navigation bar padding keep the header and list clear of the system bars while
    // the background fills the rest.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AiBackgroundDefault),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top)
    ) {
        // Screen Title
        LabeledButton(
            icon = R.drawable.left_arrow,
            text = backText,
            onClick = {
                quadeTraNavigation?.invoke(QuadeTraRoute.LOUNGE_FINDER_DETAILS, null)
            },
            screenTitle = navTitle
        )
        // Holds exactly two items, the details card and the amenities card, spaced 16dp apart with
        // 24dp padding above and below.
        LazyColumn(
            // Content Padding
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 24.dp, end = 24.dp),
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        )
        {
            // Lounge Details View
            item {
                // This one value decides whether the directions row is shown and whether the
                // opening-times row draws a divider above it.
                val walkingDirections = uiState.selectedLounge?.walkingDirection
                // Parent Container
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .shadow(elevation = 4.dp, shape = RoundedCornerShape(8.dp), clip = true)
                        .background(AiWhite)
                ) {
                    // The location row is always drawn, even with empty text. Its divider depends
                    // only on opening times, so when times are missing but directions exist, no
                    // divider separates location from directions. Among the rows actually shown,
                    // the last one never asks for a divider.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Location Detail
                        RowWithImageAndText(
                            iconId = R.drawable.info,
                            text = selectedAirport.removeSuffix(", "),
                            isDividerEnabled = openingTimes.isNullOrEmpty().not(),
                            dividerTopPadding = 10.dp
                        )

                        // Working Hours
                        if (openingTimes.isNullOrEmpty().not()) {
                            RowWithImageAndText(
                                iconId = R.drawable.open_time_icon,
                                text = openingTimes,
                                isDividerEnabled = walkingDirections.isNullOrEmpty().not(),
                                dividerTopPadding = 10.dp
                            )
                        }
                        if (walkingDirections.isNullOrEmpty().not()) {
                            RowWithImageAndText(
                                iconId = R.drawable.walking_direction,
                                text = walkingDirections,
                                isDividerEnabled = false
                            )
                        }
                    }
                }
            }
            // Lounge Amenities View
            item {
                // Flattens the product names of all facilities in their given order. Products
                // without a name are skipped and duplicates are kept. For example, facilities
                // [[Wifi, unnamed], [Snacks]] give ["Wifi", "Snacks"]. The list is rebuilt each
                // time this item composes.
                val allFacilities = arrayListOf<String>()
                uiState.selectedLounge?.loungeFacilities?.map { facility ->
                    if (facility.products.isNullOrEmpty().not()) {
                        facility.products.map { product ->
                            product.name?.let {
                                allFacilities.add(it)
                            }
                        }
                    }
                }

                // Amenities Heading String
                val amenitiesHeading =
                    stringResource(R.string.lbl_amenities).uppercase()

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .shadow(elevation = 4.dp, shape = RoundedCornerShape(8.dp), clip = true)
                        .background(AiWhite)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Heading String
                        Text(
                            text = amenitiesHeading,
                            style = LocalAICustomTypography.current.subTitleM,
                            color = AiTextPrimaryRed
                        )

                        // A plain Column, not lazy, so every amenity row is composed at once
                        // inside the single list item.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .background(AiWhite)
                        ) {
                            // List of All Amenities
                            for (i in allFacilities.indices) {
                                // isLastItem is true only for the final index. An empty list draws
                                // no rows, and the card shows just its heading.
                                AmenityType(
                                    allFacilities[i].toString(),
                                    i == allFacilities.size - 1
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one amenity row whose icon is picked from the facility name. The name itself is shown
 * unchanged.
 */
@Composable
fun AmenityType(facilityName: String, isLastItem: Boolean = false) {
    // The name is lower-cased before lookup. A name with no matching constant gives null and the
    // no_image icon. FAX and PRINTER share the printer icon. Because this when covers every
    // constant plus null, adding a constant to EnumLoungeAmenities will not compile until it is
    // mapped here.
    val iconId = when (getEnumLoungeAmenities(facilityName.lowercase())) {
        EnumLoungeAmenities.ALCOHOLIC_DRINKS -> R.drawable.liquordrinks
        EnumLoungeAmenities.BEVERAGES -> R.drawable.beverages
        EnumLoungeAmenities.CHILDREN_AREA -> R.drawable.children
        EnumLoungeAmenities.CLOTHES_PRESS -> R.drawable.clothes
        EnumLoungeAmenities.CONFERENCE_ROOMS -> R.drawable.conference
        EnumLoungeAmenities.FLIGHT_INFORMATION -> R.drawable.flight_information
        EnumLoungeAmenities.DISABLED_PASSENGER -> R.drawable.disabled
        EnumLoungeAmenities.FAX -> R.drawable.printer
        EnumLoungeAmenities.FOOD_SELECTION -> R.drawable.food
        EnumLoungeAmenities.GYM -> R.drawable.gym
        EnumLoungeAmenities.INTERNET_ACCESS -> R.drawable.internet
        EnumLoungeAmenities.MAGAZINES -> R.drawable.magazines
        EnumLoungeAmenities.PC_DESKTOP -> R.drawable.pc_desktop
        EnumLoungeAmenities.PRINTER -> R.drawable.printer
        EnumLoungeAmenities.SHOE_SHINE -> R.drawable.shoeshine
        EnumLoungeAmenities.SNACKS -> R.drawable.snacks
        EnumLoungeAmenities.SPA_SERVICES -> R.drawable.spa
        EnumLoungeAmenities.TELEPHONE_ACCESS -> R.drawable.telephone
        EnumLoungeAmenities.TV_AREA -> R.drawable.telephone
        EnumLoungeAmenities.TOILET_FACILITIES -> R.drawable.toilet
        EnumLoungeAmenities.WIFI_ACCESS -> R.drawable.wifi
        EnumLoungeAmenities.WLAN_ACCESS -> R.drawable.wlan
        EnumLoungeAmenities.WORKSTATION_AREA -> R.drawable.workspace
        null -> R.drawable.no_image
    }

    // Every amenity row asks for a divider with 12dp above and below. isLastItem is passed on
    // separately, so how the last row differs is left to RowWithImageAndText.
    RowWithImageAndText(
        iconId = iconId,
        text = facilityName,
        isDividerEnabled = true,
        dividerTopPadding = 12.dp,
        dividerBottomPadding = 12.dp,
        isLastItem = isLastItem
    )
}
