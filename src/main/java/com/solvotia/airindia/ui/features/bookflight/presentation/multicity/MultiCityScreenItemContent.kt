/*
 * Renders the multi-city booking form: the list of flight legs, an add-flight button, traveller
 * and cabin pickers, and a search button. The caller owns all mutable state (leg map, airport
 * indices, passengers, class, dialog and visibility flags) and passes it in. It is handed on to
 * the leg content and the click-handler objects, so a change made through one is seen by the
 * others on recomposition. The leg list sits under a composition local holding a hash of the
 * from/to index pair, so that value changes whenever either index changes.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.multicity

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonShape
import buttonstyle.ButtonColors as ButtonColorsState
import app.typography.AppColors
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaHeight
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaWidth
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.BookFlightCustomComponent
import com.solvotia.airindia.ui.ui.theme.AiGreyDivider
import com.solvotia.airindia.ui.ui.theme.AiPurpleP800
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import components.AiButton

/**
 * Emits several siblings with no enclosing layout, so the caller's container decides how they
 * stack; each map entry holds origin airport, destination airport and a nullable Long.
 */
@Composable
internal fun MultiCityScreenItemContent(
    localReload: ProvidableCompositionLocal<Int>,
    addFlightButtonEnabled: Boolean,
    multiFlightDetails: MutableMap<Int, Triple<AirportDetails?, AirportDetails?, Long?>>,
    fromAirportIndex: MutableIntState,
    toAirportIndex: MutableIntState,
    selectedItemIndex: MutableIntState,
    showCalendar: MutableState<Boolean>,
    saveFlightBookingDetails: (Map<Int, Triple<AirportDetails?, AirportDetails?, Long?>>, Triple<Int, Int, Int>, ClassType?) -> Unit,
    passengers: MutableState<Triple<Int, Int, Int>>,
    selectedClass: MutableState<ClassType?>,
    multiFlightStartKey: Int,
    showDialogue: MutableState<Pair<String?, String?>>,
    showPassengerSelection: MutableState<Boolean>,
    showClassSelection: MutableState<Boolean>,
    context: Context,
    searchFlight: (flightBookingDetails: FlightBookingDetails) -> Unit
) {
    // Pair hashes as first times 31 plus second: indices (1, 2) give 33, and moving the
    // destination index to 3 gives 34.
    CompositionLocalProvider(
        localReload provides (fromAirportIndex.intValue to toAirportIndex.intValue).hashCode(),
    ) {
        // MultiCityScreenContent returns a composable function that the trailing parentheses call
        // at once, inside the provider so it can read the hash.
        MultiCityScreenContent(
            multiFlightDetails = multiFlightDetails,
            selectedItemIndex = selectedItemIndex,
            showCalendar = showCalendar,
            fromAirportIndex = fromAirportIndex,
            toAirportIndex = toAirportIndex,
            saveFlightBookingDetails = saveFlightBookingDetails,
            passengers = passengers,
            selectedClass = selectedClass,
        )()
    }

    // Both messages are resolved during composition because stringResource is composable and
    // cannot be called later from the click handler.
    val maxFiveFlightToast = stringResource(R.string.max_five_flight_toast)
    val maxFiveFlight = stringResource(R.string.max_five_flight)
    // Text colour and border follow addFlightButtonEnabled (red border when enabled, grey when
    // not), while the disabled container keeps the enabled container colour.
    AiButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 12.dp, end = 24.dp),
        buttonText = stringResource(R.string.add_flight),
        buttonColors = ButtonColorsState(
            if (addFlightButtonEnabled) AppColors.addFlightText else AppColors.disabledText,
            ButtonDefaults.buttonColors(
                containerColor = AppColors.buttonContainer,
                contentColor = AppColors.buttonContent,
                disabledContainerColor = AppColors.buttonContainer,
                disabledContentColor = AppColors.disabledButtonContent
            )
        ),
        buttonShape = ButtonShape(
            border = BorderStroke(1.dp, if (addFlightButtonEnabled) AiRedR500 else AiGreyDivider)
        ),
        enable = addFlightButtonEnabled,
        onClickButton = AddFlightClick(
            addFlightButtonEnabled, multiFlightDetails, multiFlightStartKey,
            maxFiveFlightToast, maxFiveFlight, showDialogue
        )
    )

    // Two equal halves via weight 0.5 each, with the end padding on the first picker acting as the
    // gap.
    Row(
        modifier = Modifier.padding(5f.toFigmaHeight())
    ) {
        // Shows the sum of the three passenger counts, e.g. (2, 1, 0) displays "3"; the handler is
        // remembered without keys, so the instance from the first composition is kept.
        BookFlightCustomComponent(
            modifier = Modifier
                .padding(top = 3f.toFigmaHeight(), end = 2f.toFigmaWidth())
                .weight(0.5f),
            title = stringResource(R.string.traveller),
            contentOrHint = "${passengers.value.first + passengers.value.second + passengers.value.third}",
            contentColor = AiPurpleP800,
            onItemClick = remember { ShowPassengerSelectionClick(showPassengerSelection) },
        )

        // Shows an empty string until a class is chosen.
        BookFlightCustomComponent(
            modifier = Modifier
                .padding(top = 3f.toFigmaHeight())
                .weight(0.5f),
            title = stringResource(R.string.select_cabin),
            contentOrHint = selectedClass.value?.className ?: "",
            contentColor = AiPurpleP800,
            onItemClick = remember { ShowClassSelectionClick(showClassSelection) }
        )
    }

    // The handler gets the state holders rather than their values, so it reads passengers and
    // class as they are at click time; navigation bar padding plus 80dp at the bottom keeps the
    // button clear of the system bar.
    AiButton(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 80.dp)
            .navigationBarsPadding()
            .fillMaxWidth(),
        buttonText = stringResource(R.string.search_flight),
        enable = isSearchButtonEnabled(multiFlightDetails),
        onClickButton = SearchFlightClick(
            context = context,
            searchFlight = searchFlight,
            multiFlightDetails = multiFlightDetails,
            passengers = passengers,
            selectedClass = selectedClass
        ),
    )
}
