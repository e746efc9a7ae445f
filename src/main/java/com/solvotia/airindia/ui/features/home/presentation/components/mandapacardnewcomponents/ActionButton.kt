/*
 * Draws the action controls of a trip card from up to four optional data objects. Each action has
 * its own click callback, which receives the same data object. ActionButtonInteractor first builds
 * the list of actions that are present. When that list holds one action, it draws a full-width
 * text button with MandapaActionButton. When it holds two or three, it draws icon-over-label items
 * with MandapaActionIconButton, all in one row. When no data is given, nothing is drawn.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData.MandapaBaggageTrackerData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData.MandapaBoardingPassData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData.MandapaCheckInData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData.MandapaFlightStatusData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.ui.image.ResourceImage
import text.StyledText
import text.TextVariant

/**
 * The fixed order is flight status, check-in, boarding pass, then baggage tracker. Null entries
 * are dropped by listOfNotNull. For example, if all four are non-null, check-in is replaced by
 * null and removed, which leaves flight status, boarding pass and baggage tracker. The list
 * elements share only a common supertype, so each later branch checks the concrete type to pick
 * the label, the icon and the typed callback.
 */
@Composable
fun ActionButtonInteractor(
    modifier: Modifier = Modifier,
    flightStatusData: MandapaFlightStatusData?,
    checkInData: MandapaCheckInData?,
    boardingPassData: MandapaBoardingPassData?,
    baggageTrackerData: MandapaBaggageTrackerData?,
    onFlightStatusClicked: (MandapaFlightStatusData) -> Unit,
    onBoardingPassClicked: (MandapaBoardingPassData) -> Unit,
    onCheckInClicked: (MandapaCheckInData) -> Unit,
    onBaggageTrackerClicked: (MandapaBaggageTrackerData) -> Unit,
    ) {
    // Check-in is left out when baggage tracker data is present; at most three actions are shown
    val buttons = listOfNotNull(
        flightStatusData,
        if (baggageTrackerData != null) null else checkInData,
        boardingPassData,
        baggageTrackerData
    ).take(3)
    // With one action, flight status and baggage tracker get the transparent, bordered style.
    // Check-in and boarding pass get the filled primary style. This modifier parameter is not
    // passed on in this branch.
    if (buttons.size == 1) {
        // Binding the element as data lets each is branch smart-cast it, so the matching callback
        // receives the concrete type it declares.
        when (val data = buttons[0]) {
            is MandapaFlightStatusData -> {
                MandapaActionButton(
                    title = R.string.mandapa_flightStatus,
                    onClick = { onFlightStatusClicked(data) },
                    isPrimaryButton = false
                )
            }
            is MandapaCheckInData -> {
                MandapaActionButton(
                    title = R.string.mandapa_checkIn,
                    onClick = { onCheckInClicked(data) },
                    isPrimaryButton = true
                )
            }
            is MandapaBoardingPassData -> {
                MandapaActionButton(
                    title = R.string.mandapa_boardingPass,
                    onClick = { onBoardingPassClicked(data) },
                    isPrimaryButton = true
                )
            }
            is MandapaBaggageTrackerData -> {
                MandapaActionButton(
                    title = R.string.mandapa_baggageTracker,
                    onClick = { onBaggageTrackerClicked(data) },
                    isPrimaryButton = false
                )
            }
        }
    } else if (buttons.size > 1) {
        // Example: with two items, SpaceEvenly puts equal gaps at both edges and between them.
        // With three items, SpaceBetween puts the first at the start, the last at the end and the
        // middle one halfway between.
        val arrangement = when (buttons.size) {
            1 -> Arrangement.Center
            2 -> Arrangement.SpaceEvenly
            else -> Arrangement.SpaceBetween
        }
        // Only this branch applies the caller's modifier, widened to the full available width.
        Row(
            modifier = modifier.fillMaxWidth(1f),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.Top
        ) {
            // Items keep the list order, for example flight status, boarding pass, baggage
            // tracker.
            buttons.forEach { item ->
                when (item) {
                    is MandapaFlightStatusData -> {
                        MandapaActionIconButton(
                            title = R.string.mandapa_flightStatus,
                            icon = R.drawable.ic_mandapa_flight_status,
                            onClick = { onFlightStatusClicked(item) }
                        )
                    }
                    is MandapaCheckInData -> {
                        MandapaActionIconButton(
                            title = R.string.mandapa_checkIn,
                            icon = R.drawable.ic_mandapa_check_in,
                            onClick = { onCheckInClicked(item) }
                        )
                    }
                    is MandapaBoardingPassData -> {
                        MandapaActionIconButton(
                            title = R.string.mandapa_boardingPass,
                            icon = R.drawable.ic_mandapa_boarding_pass,
                            onClick = { onBoardingPassClicked(item) }
                        )
                    }
                    is MandapaBaggageTrackerData -> {
                        MandapaActionIconButton(
                            title = R.string.mandapa_baggageTracker,
                            icon = R.drawable.ic_mandapa_baggage_tracker,
                            onClick = { onBaggageTrackerClicked(item) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one full-width button, 45dp tall. The title is a string resource id resolved with
 * stringResource, and isPrimaryButton selects between a filled style and a transparent outlined
 * style.
 */
@Composable
private fun MandapaActionButton(
    modifier: Modifier = Modifier,
    title: Int,
    onClick: () -> Unit,
    isPrimaryButton: Boolean
) {
    if (isPrimaryButton) {
        // In the filled style, the border has zero width and the fill color, so no edge shows. The
        // disabled colors match the enabled ones, so a disabled button would look the same.
        OutlinedButton(
            modifier = modifier.fillMaxWidth(1f).height(45.dp),
            shape = RoundedCornerShape(4),
            onClick = onClick,
            colors = ButtonColors(
                containerColor = aiButtonPrimaryBackground,
                contentColor = aiWhite,
                disabledContainerColor = aiButtonPrimaryBackground,
                disabledContentColor = aiWhite
            ),
            border = BorderStroke(
                width = 0.dp, aiButtonPrimaryBackground
            )
        ) {
            StyledText(
                text = stringResource(title),
                color = aiWhite,
                style = AITypography.current.buttonMedium,
                textVariant = TextVariant.Standard
            )
        }
    } else {
        // In the outlined style, the container is transparent, so the card background shows
        // through, and a 1dp border of white at half alpha marks the button's edge.
        OutlinedButton(
            modifier = modifier.fillMaxWidth(1f).height(45.dp),
            shape = RoundedCornerShape(4),
            onClick = onClick,
            colors = ButtonColors(
                containerColor = aiTransparent,
                contentColor = aiWhite,
                disabledContainerColor = aiTransparent,
                disabledContentColor = aiWhite
            ),
            border = BorderStroke(
                width = 1.dp, aiWhite.copy(alpha = 0.5f)
            )
        ) {
            StyledText(
                text = stringResource(title),
                color = aiWhite,
                style = AITypography.current.buttonMedium,
                textVariant = TextVariant.Standard
            )
        }
    }
}

/**
 * Draws one tappable column with an icon above a centered label. Title is a string resource id and
 * icon is a drawable resource id.
 */
@Composable
private fun MandapaActionIconButton(
    modifier: Modifier = Modifier,
    title: Int,
    icon: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = with(ExtensionFunctions) {
            // The with block brings the noRippleClickable extension from ExtensionFunctions into
            // scope. wrapContentSize keeps the column only as large as its icon and label, so the
            // parent row's arrangement can space the items.
            modifier.wrapContentSize().noRippleClickable {
                onClick()
            }
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is drawn at a fixed 24dp square, so every item in the row lines up the same way
        // whatever the size of the drawable.
        ResourceImage(
            icon,
            null,
            Modifier.size(24.dp)
        )
        // A 4dp gap separates the icon from its label.
        Spacer(modifier = Modifier.height(4.dp))
        // The label uses the smaller overLineBrand style, unlike the buttonMedium style of the
        // single full-width button.
        StyledText(
            text = stringResource(title),
            color = aiWhite,
            textAlign = TextAlign.Center,
            style = AITypography.current.overLineBrand,
            textVariant = TextVariant.Standard
        )
    }
}
