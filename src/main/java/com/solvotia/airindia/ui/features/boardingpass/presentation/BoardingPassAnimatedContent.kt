/*
 * Draws the action area under a boarding pass, picking its content from the view type. All inputs
 * are fixed when the class is built, and invoke only turns them into UI, so a new instance is
 * needed to change them. The normal view shows a navigation bar with navigate, download and
 * add-to-wallet actions. The flight-day view shows one full-width button that runs the same
 * navigation. The expired view and any other type show only the leading spacer.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import common.spacerHeight
import kotlinx.coroutines.CoroutineScope

/**
 * isScreenshotInProgress is a MutableState owned elsewhere and handed on to the download action,
 * so the screen that owns it and that action share one value.
 */
class BoardingPassAnimatedContent(
    private val viewType: BoardingPassViewType,
    private val shouldShowAddToWalletOption: Boolean,
    private val boardingPassExternalNavigation: (
        ExternalBoardingPassRoute,
        BoardingPassNavData
    ) -> Unit,
    private val flightNumber: String,
    private val departureAirportCode: String,
    private val departureDate: String,
    private val destinationAirportCode: String,
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val downloadBoardingPassClick: () -> Unit,
    private val isScreenshotInProgress: MutableState<Boolean>,
    private val context: Context,
    private val onAddToWalletClicked: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier) {
            // The 12-unit spacer comes before the branch, so it is drawn for every view type, the
            // empty ones included.
            spacerHeight(12)
            when (viewType) {
                BoardingPassViewType.NORMAL_VIEW -> {
                    // The lambda is kept across recompositions and rebuilt only when one of the
                    // five keys changes. It calls boardingPassNavigation only when tapped, not
                    // while composing.
                    val navigationAction = remember(
                        boardingPassExternalNavigation,
                        flightNumber,
                        departureAirportCode,
                        departureDate,
                        destinationAirportCode
                    ) {
                        {
                            boardingPassNavigation(
                                boardingPassExternalNavigation,
                                flightNumber,
                                departureAirportCode,
                                departureDate,
                                destinationAirportCode
                            )
                        }
                    }

                    // Unlike navigationAction, the download and add-to-wallet actions come from
                    // helper calls made on every composition. The download helper gets the
                    // coroutine scope, the scroll state and the shared screenshot flag.
                    BoardingPassNavigationBar(
                        shouldShowAddToWalletOption = shouldShowAddToWalletOption,
                        navigationAction = navigationAction,
                        downloadAction = navigationBarScrollAction(
                            coroutineScope,
                            scrollState,
                            downloadBoardingPassClick,
                            isScreenshotInProgress
                        ),
                        addToWalletAction = navigationBarContextAction(
                            context,
                            onAddToWalletClicked
                        )
                    )
                }

                BoardingPassViewType.FLIGHT_DAY_VIEW -> {
                    // This has the same keys as the normal branch but is a separate remembered
                    // value. Switching viewType drops one lambda and creates the other.
                    val navigationAction = remember(
                        boardingPassExternalNavigation,
                        flightNumber,
                        departureAirportCode,
                        departureDate,
                        destinationAirportCode
                    ) {
                        {
                            boardingPassNavigation(
                                boardingPassExternalNavigation,
                                flightNumber,
                                departureAirportCode,
                                departureDate,
                                destinationAirportCode
                            )
                        }
                    }

                    // The button fills the width less 24dp on each side. It takes its label from
                    // flight_day_heading and shows a right-arrow icon.
                    BoardingPassBottomNavButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        onClick = navigationAction,
                        text = stringResource(R.string.flight_day_heading),
                        iconResId = R.drawable.arrow_right_icon

                    )
                }

                // An expired pass, like any other unlisted type, adds nothing after the spacer.
                BoardingPassViewType.EXPIRED_VIEW -> {}

                else -> {}
            }
        }
    }
}
