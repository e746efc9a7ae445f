/*
 * Renders a flight tracking screen in which a map fills the background, with a transparent toolbar
 * and a last-updated pill on top of it, while a bottom sheet shows a flight header as its drag
 * handle and a status card as its body. Every displayed value is read from caltaRixUIState, and
 * the sheet's position lives in the caller-supplied bottomSheetScaffoldState, so the composable
 * keeps no state of its own. The system back gesture and the toolbar back icon both go through
 * navigateBack, which calls onBackPress, then resets the base UI state, then emits BACK_ROUTE when
 * onAction is given.
 */
package calmeno.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.calmeNo.presentation.state.CaltaRixUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlueGrayDark
import com.solvotia.airindia.ui.ui.theme.AiGreen
import com.solvotia.airindia.ui.ui.theme.AiGreyG100
import com.solvotia.airindia.ui.ui.theme.AiOrange500
import com.solvotia.airindia.ui.ui.theme.AiTrackingTimeBlue
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import components.text.StyledText
import components.toolbar.AIToolbar
import app.flightstatus2.FlightStatusAction
import app.calmeno.map.FlightStatusCard
import app.calmeno.map.MapComponent as CaltaRixMap
import status.FlightArrivalStatus
import flightstate.resolveFlightArrivalStatus
import app.syrirex.interactor.AEyeExternalRoute
import java.util.Locale

/**
 * The scaffold's content lambda ignores the PaddingValues it receives, so the map is laid out over
 * the full area, including the region behind the peeking sheet.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CaltaRixContent(
    caltaRixUIState: CaltaRixUIState,
    onAction: ((FlightStatusAction, Any?) -> Unit)? = null,
    onResult: ((AEyeExternalRoute, Any?) -> Unit)? = null,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    onBackPress: () -> Unit
) {
    OnPageLoadEvent("Flight Tracking")
    // While this composable is in composition, the system back gesture is intercepted and routed
    // through the same navigateBack call as the toolbar icon, so both paths apply an identical
    // state reset and action.
    BackHandler {
        navigateBack(onBackPress, setBaseUIState, baseUIState, onAction)
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The transparent sheet container with zero shadow elevation means only the white rounded
        // panel drawn in the drag handle, plus the card below it, look like a sheet; the map stays
        // visible around the pill area. With a 180dp peek height, mostly the header shows until
        // the user drags the sheet up.
        BottomSheetScaffold(
            sheetContent = {
                caltaRixUIState.caltaRixUIData?.let {
                    // The sheet body is empty until caltaRixUIData is present; the drag
                    // handle still renders, with blank fallbacks.
                    FlightStatusCard(it)
                }
            },
            modifier = Modifier.fillMaxSize(),
            scaffoldState = bottomSheetScaffoldState,
            sheetPeekHeight = 180.dp,
            sheetContainerColor = AiTransparent,
            sheetShadowElevation = 0.dp,
            // Flight header shown above the sheet content as its drag handle
            sheetDragHandle = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topEnd = 20.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A missing caltaRixUIData or flightState is passed as an empty string,
                    // never null.
                    val status = resolveFlightArrivalStatus(
                        caltaRixUIState.caltaRixUIData?.flightState ?: ""
                    )
                    // Only ARRIVED takes the arrived branch; any other result, including whatever
                    // an empty flightState resolves to, falls into the remaining-time branch.
                    if (status != FlightArrivalStatus.ARRIVED) {
                        // When the flight has not arrived and remainingTime is null, nothing is
                        // drawn above the 25dp spacer, so the header begins with empty transparent
                        // space over the map.
                        if (caltaRixUIState.caltaRixUIData?.remainingTime != null) {
                            Text(
                                text = stringResource(R.string.remaining_journey_time),
                                color = AiWhite,
                                style = AITypography.current.bodyNV
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            // The elvis fallback only satisfies the nullable type here, because
                            // the enclosing check has already required remainingTime to be
                            // non-null.
                            Text(
                                text = caltaRixUIState.caltaRixUIData?.remainingTime ?: "",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(20.dp))
                                    .background(AiTrackingTimeBlue)
                                    .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp),
                                color = AiWhite,
                                textAlign = TextAlign.Center,
                                style = AITypography.current.bodyNV
                            )
                        }
                    } else {
                        // Uses the same blue rounded pill styling and padding as the
                        // remaining-time value, so the two states occupy a similar spot above the
                        // white panel.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(20.dp))
                                .background(AiTrackingTimeBlue)
                                .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.arrived),
                                modifier = Modifier.padding(horizontal = 4.dp),
                                color = AiWhite,
                                textAlign = TextAlign.Center,
                                style = AITypography.current.bodyNV
                            )
                            // The contentDescription is null, so accessibility services treat the
                            // arrow as decorative and announce only the arrived text.
                            Image(
                                painter = painterResource(R.drawable.ic_arrow_down),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                    // This gap stays transparent, so the map shows between the status pill and the
                    // white panel.
                    Spacer(modifier = Modifier.height(25.dp))
                    // Only the top corners are rounded, so this white panel reads as the top edge
                    // of the sheet, with the card content continuing below it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                            .background(AiWhite),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Clipped to 80 by 4 dp with rounded ends, the divider acts as the visible
                        // grab bar, not as a full-width separator.
                        Divider(
                            modifier = Modifier
                                .clip(RoundedCornerShape(30.dp))
                                .height(4.dp)
                                .width(80.dp),
                            color = AiGreyG100
                        )
                        // Both children get weight(1f), so the route and the flight number each
                        // take half the row width regardless of text length.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AiWhite)
                                .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 10.dp)
                        ) {
                            // With origin "ABC" and destination "XYZ", this gives "ABC - XYZ";
                            // with no data at all, it gives " - ".
                            StyledText(
                                "${caltaRixUIState.caltaRixUIData?.origin ?: ""} - ${caltaRixUIState.caltaRixUIData?.destination ?: ""}",
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                AITypography.current.h6
                            )
                            // Arrangement.End pushes the airplane icon and the flight number to
                            // the right edge of the row's right half.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.End,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_airplane_carret_down),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp)
                                )
                                // With both carrierCode and flightNumber missing, this renders a
                                // single space, because the separator is outside the fallbacks.
                                StyledText(
                                    "${caltaRixUIState.caltaRixUIData?.carrierCode ?: ""} ${caltaRixUIState.caltaRixUIData?.flightNumber ?: ""}",
                                    Modifier.padding(start = 8.dp),
                                    AITypography.current.h6
                                )
                            }
                        }
                    }
                }
            }
        ) {
            // Children of the Box are stacked in order, so the map is drawn first and the toolbar
            // column is drawn over it.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Receives the whole UI state, not just caltaRixUIData, so the map can render even
                // when the flight data is still null.
                CaltaRixMap(caltaRixUIState)
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // statusBarsPadding moves only the toolbar below the status bar; the map
                    // behind it still extends under the status bar.
                    Column(
                        modifier = Modifier.statusBarsPadding()
                    ) {
                        // Locale.ROOT keeps the uppercasing independent of the device language.
                        // For example, a "Flight" string with carrier "XY" and number "123"
                        // becomes "FLIGHT XY 123", while missing data leaves "FLIGHT" followed by
                        // two spaces.
                        AIToolbar(
                            iconRes = R.drawable.ic_back,
                            iconTint = AiWhite,
                            onIconClick = {
                                navigateBack(onBackPress, setBaseUIState, baseUIState, onAction)
                            },
                            title = "${stringResource(R.string.flight).uppercase(Locale.ROOT)} ${caltaRixUIState.caltaRixUIData?.carrierCode ?: ""} ${caltaRixUIState.caltaRixUIData?.flightNumber ?: ""}",
                            backgroundColor = AiTransparent,
                            titleColor = AiWhite
                        )
                    }
                    // Read once into a local, so the dot colour and the label text are both
                    // decided from the same value.
                    val lastUpdated = caltaRixUIState.lastUpdated
                    Box(
                        modifier = Modifier.padding(start = 25.dp)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clip(RoundedCornerShape(20.dp))
                                .background(AiBlueGrayDark)
                                .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp)
                        ) {
                            // Green dot when an update time is known, orange otherwise
                            Box(
                                modifier = Modifier
                                    .size(10.dp)
                                    .clip(CircleShape)
                                    .then(
                                        Modifier.background(
                                            if (lastUpdated != null) AiGreen else AiOrange500
                                        )
                                    )
                            )
                            // When lastUpdated is null, the text is the label, a space and then "
                            // -- ", which leaves two spaces before the dashes, and it is drawn at
                            // 60% alpha so it looks dimmed next to the orange dot.
                            Text(
                                text = "${stringResource(R.string.last_updated)} ${lastUpdated ?: " -- "}",
                                modifier = Modifier.padding(start = 5.dp),
                                color = if (lastUpdated == null) AiWhite.copy(alpha = 0.6f) else AiWhite,
                                textAlign = TextAlign.Center,
                                style = AITypography.current.bodyNV
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Navigate back
 *
 */
private fun navigateBack(
    onBackPress: () -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    onAction: ((FlightStatusAction, Any?) -> Unit)?
) {
    // navigateBack runs three steps in a fixed order: the caller's back handling first, then the
    // base UI state reset, then the optional action, so observers of the state update see it after
    // onBackPress has been called.
    onBackPress.invoke()
    // copy changes only loading, statusBarColor and bottomNavigationVisibility and keeps every
    // other field of the passed-in baseUIState. If that snapshot is stale, its other fields are
    // written back as they were.
    setBaseUIState.invoke(
        baseUIState.copy(
            loading = false,
            statusBarColor = AiTransparent,
            bottomNavigationVisibility = true
        )
    )
    // The safe call means a null onAction skips only this step; the back callback and the state
    // reset still run, and BACK_ROUTE is always sent with a null payload.
    onAction?.invoke(FlightStatusAction.BACK_ROUTE, null)
}
